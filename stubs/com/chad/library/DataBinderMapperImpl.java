// Stand-in for the data binding mapper of BaseRecyclerViewAdapterHelper, which the served 3.0.14 AAR
// does not hold: like the library's, it has no layouts of its own.
package com.chad.library;

public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
