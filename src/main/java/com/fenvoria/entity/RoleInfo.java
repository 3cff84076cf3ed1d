package com.fenvoria.entity;

/**
 * 角色信息
 */
public class RoleInfo {
}
