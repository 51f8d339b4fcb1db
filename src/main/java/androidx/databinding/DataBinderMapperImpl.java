/*
 * Runs once when the merged mapper is built and adds the app module's mapper to its list.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts, with the base adapters' mapper behind them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valdano.simulator.DataBinderMapperImpl());
    }
}
