package com.un.kotlinMvvm;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.un.kotlinMvvm module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
