/*
 * Scans one top-level region's children synchronously and emits the first whose name matches
 * RegionChildrenMapper's regionName, feeding loadChildrenByRegion's flatMap.
 */
package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

//发射名称匹配的子地区
public class ChildrenEmitter implements ObservableOnSubscribe<HomeAddressInfo.ChildrenBeanX> {
    public final RegionChildrenMapper mapper;
    public final HomeAddressInfo info;
    public ChildrenEmitter(RegionChildrenMapper mapper,HomeAddressInfo info){
        this.mapper = mapper;
        this.info = info;
    }
    @Override
    public void subscribe(ObservableEmitter<HomeAddressInfo.ChildrenBeanX> emitter) throws Throwable {
        // Emits each child of info that passes ChildRegionFilter and signals completion right
        // after it. With no match, only completion is signalled.
        Observable.fromIterable(info.children).filter(new ChildRegionFilter(this)).subscribe(new Consumer<HomeAddressInfo.ChildrenBeanX>() {
            @Override
            public void accept(HomeAddressInfo.ChildrenBeanX child) throws Throwable {
                // Completing right after the first child makes the emitter drop any later match
                // from the same region. Each region therefore yields at most one child.
                emitter.onNext(child);
                emitter.onComplete();
            }
        }, emitter::onError, emitter::onComplete);
    }
}
