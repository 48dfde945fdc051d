package com.brirolor.meiguanggong_;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.brirolor.meiguanggong_ module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
