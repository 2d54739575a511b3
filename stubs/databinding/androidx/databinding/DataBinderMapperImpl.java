/*
 * Stand-in for the androidx data binding runtime: the app-level mapper that DataBindingUtil
 * uses (the build generates it in the app). It starts from the app's aggregator,
 * cn.com.brivara.weiwo.DataBinderMapperImpl, whose dependencies are the module mappers; the
 * aggregator is found by name so that the runtime builds before every module's bindings do.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("cn.com.brivara.weiwo.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's data binding mapper is not built", e);
        }
    }
}
