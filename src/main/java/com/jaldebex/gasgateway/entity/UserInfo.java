/*
 * Mutable public-field holder of three Strings and a boolean, which is false by default.
 */
package com.jaldebex.gasgateway.entity;

/**
 * 登录、注册页面输入的账号信息
 */
public class UserInfo {
    public String accountNum;
    public String password;
    public String phoneCode;
    public boolean isCodeLogin;
}
