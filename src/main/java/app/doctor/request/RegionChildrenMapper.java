/*
 * Turns each top-level region into a deferred source. When flatMap subscribes to it, the source
 * searches that region's children for regionName through ChildrenEmitter.
 */
package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

//把地区转换为其名称匹配的子地区
public class RegionChildrenMapper implements Function<HomeAddressInfo, ObservableSource<HomeAddressInfo.ChildrenBeanX>> {
    /**
     * Read by ChildRegionFilter through ChildrenEmitter.mapper.
     */
    public final String regionName;
    public RegionChildrenMapper(AddressPresenter presenter,String regionName){
        this.regionName = regionName;
    }
    @Override
    public ObservableSource<HomeAddressInfo.ChildrenBeanX> apply(HomeAddressInfo info) throws Throwable {
        return Observable.create(new ChildrenEmitter(this,info));
    }
}
