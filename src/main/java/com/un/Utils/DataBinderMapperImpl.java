package com.un.Utils;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.un.Utils module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
