package com.un.formCheck;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.un.formCheck module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
