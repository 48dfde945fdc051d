package com.un.share;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.un.share module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
