package com.un.map;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.un.map module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
