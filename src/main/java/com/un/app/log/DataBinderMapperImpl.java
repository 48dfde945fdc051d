package com.un.app.log;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.un.app.log module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
