package com.torvato.module_setting;

/** Data binding mapper of the settings module, which has no data-bound layouts here. */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
