package com.melledex.communication;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.melledex.communication module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
