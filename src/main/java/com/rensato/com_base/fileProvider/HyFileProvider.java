package com.rensato.com_base.fileProvider;

import androidx.core.content.FileProvider;

/**
 * 可以直接使用，也可以做修改 传入的provider authorities修改
 */
public class HyFileProvider extends FileProvider {
}
