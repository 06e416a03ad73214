package com.dradelix.mijisou.home.ui.home

import android.Manifest
import permissions.dispatcher.PermissionUtils

//声明一个常量数组PERMISSIONS，包含要请求的权限
private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
//声明一个常量REQUEST_CODE，表示请求权限的请求码
private const val REQUEST_CODE = 1

//定义函数getPermissions()，返回PERMISSIONS数组
internal fun getPermissions() = PERMISSIONS

//定义函数getRequestCode()，返回REQUEST_CODE常量
internal fun getRequestCode() = REQUEST_CODE

object StoragePermissions {

//定义函数requestStoragePermission()，接受一个BrowserTabFragmentNew对象作为参数
internal fun requestStoragePermission(fragment: BrowserTabFragmentNew) {
    // 检查当前应用程序是否已经获得WRITE_EXTERNAL_STORAGE权限
    if (PermissionUtils.hasSelfPermissions(fragment.requireContext(), *PERMISSIONS)) {
        // 如果已经获得WRITE_EXTERNAL_STORAGE权限，就可以开始下载文件
        fragment.downloadPendingFile()
    } else {
        // 如果尚未获得WRITE_EXTERNAL_STORAGE权限，就需要请求相应的权限
        if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PERMISSIONS)) {
            // 需要先向用户说明请求该权限的原因
            fragment.handlePermissionRequest(StoragePermissionCallback(fragment))
        } else {
            // 请求WRITE_EXTERNAL_STORAGE权限
            fragment.requestPermissions(PERMISSIONS, REQUEST_CODE)
        }
    }
}

//接收BrowserTabFragmentNew对象、请求码和授权结果数组作为参数
internal fun onRequestPermissionsResult(fragment: BrowserTabFragmentNew, requestCode: Int, grantResults: IntArray) {
    //检查请求码是否为REQUEST_CODE常量
    if (requestCode == REQUEST_CODE) {
        //验证所有权限是否已经被授予
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            //权限已经被授予，可以执行文件下载的操作
            fragment.downloadPendingFile()
        } else {
            // 权限未被授予
            if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PERMISSIONS)) {
                // No rationale is to be shown any more: the user has to grant it in the settings
                fragment.showManualPermissionDialog()
            } else {
                // A rationale may still be shown: only report the denial
                fragment.showPermissionDenied()
            }
        }
    }
}
}
