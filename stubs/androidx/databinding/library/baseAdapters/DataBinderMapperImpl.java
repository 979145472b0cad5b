package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for the mapper of androidx.databinding:databinding-adapters (not served here), which
 * binds no layout of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
