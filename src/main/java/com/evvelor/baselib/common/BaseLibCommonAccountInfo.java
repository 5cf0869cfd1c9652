/*
 * Mutable holder for account fields; userId stays zero until it is set.
 */
package com.evvelor.baselib.common;

public class BaseLibCommonAccountInfo{
    public String userName;
    public String email;
    public String password;
    public int userId;
}
