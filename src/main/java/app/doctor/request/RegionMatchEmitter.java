/*
 * Emits its region and completes when the region's name equals RegionMatchMapper's regionName.
 */
package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

//只发射regionName匹配的地区
public class RegionMatchEmitter implements ObservableOnSubscribe<HomeAddressInfo> {
    public final RegionMatchMapper mapper;
    public final HomeAddressInfo info;
    public RegionMatchEmitter(RegionMatchMapper mapper, HomeAddressInfo info){
        this.mapper = mapper;
        this.info = info;
    }
    @Override
    public void subscribe(ObservableEmitter<HomeAddressInfo> emitter) throws Throwable {
        // On a mismatch nothing is signalled, not even completion. A null regionName on info
        // throws and fails the stream.
        if (info.regionName.equals(mapper.regionName)){
            emitter.onNext(info);
            emitter.onComplete();
        }
    }
}
