package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Stand-in for the data-binding mapper that the com.chad.library library module generated in the
 * original build; the served library carries none. The library has no binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
