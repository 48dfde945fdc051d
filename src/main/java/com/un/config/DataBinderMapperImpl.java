package com.un.config;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.un.config module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
