/*
 * Stand-in for the GeTui push SDK's command-result message (com.igexin.sdk.message), whose push
 * service can't be had here. The app reads nothing from it, and none is ever delivered here.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
