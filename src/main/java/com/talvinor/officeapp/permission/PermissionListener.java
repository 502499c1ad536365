package com.talvinor.officeapp.permission;

import java.util.List;

/**
 * @description:监听
 */
public interface PermissionListener {
    /*请求权限提示框-允许*/
    void onGranted();


    /**
     * 请求权限提示框-拒绝
     * @param deniedPermission 被拒绝的权限
     */
    void onDenied(List<String> deniedPermission);

}
