/*
 * Wraps each top-level region from area.json in a source built on RegionMatchEmitter, so
 * loadRegion's flatMap passes on only the regions named regionName.
 */
package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

//Mapper 用于指明数据的转化方式
public class RegionMatchMapper implements Function<HomeAddressInfo, ObservableSource<HomeAddressInfo>> {
    /**
     * Compared by RegionMatchEmitter with each region's regionName; a null here matches nothing.
     */
    public final String regionName;
    public RegionMatchMapper(AddressPresenter presenter,String regionName){
        this.regionName = regionName;
    }
    @Override
    public ObservableSource<HomeAddressInfo> apply(HomeAddressInfo info) throws Throwable {
        return Observable.create(new RegionMatchEmitter(this,info));
    }
}
