/*
 * Contract for starting another screen from its Activity class.
 */
package com.rensato.com_base.base;

/**
 * 界面跳转
 */
public interface TaskSupport {

    void startActivity(Class cls);
}
