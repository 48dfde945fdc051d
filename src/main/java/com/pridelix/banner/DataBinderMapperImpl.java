package com.pridelix.banner;

import androidx.databinding.MergedDataBinderMapper;

/** Data-binding mapper of the com.pridelix.banner module, which has no binding layouts of its own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
