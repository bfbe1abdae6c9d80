/*
 * Base contract for ARouter-provided services, each set up with a context and able to create a
 * Fragment.
 */
package com.rensato.com_res.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IARouterService extends IProvider {
  void setup(Context context);

  Fragment createFragment(Context context);

}
