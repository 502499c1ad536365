/*
 * Stand-in for the RxPermissions SDK (com.tbruyelle.rxpermissions, RxJava 1 flavour), which no
 * package registry serves. Permission is the answer for one runtime permission, as RxPermissions
 * reads it from the platform.
 */
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;
    /** True when denied but the system would still ask again; false with !granted = denied for good. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{" + name + ", granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
