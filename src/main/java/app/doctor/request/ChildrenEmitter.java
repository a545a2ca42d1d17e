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
    public void a(ObservableEmitter<HomeAddressInfo.ChildrenBeanX> emitter) throws Throwable {
        // Emits each child of info that passes ChildRegionFilter and signals completion right
        // after it. With no match, neither call runs.
        Observable.n(info.children).i(new ChildRegionFilter(this)).q(new Consumer<HomeAddressInfo.ChildrenBeanX>() {
            @Override
            public void a(HomeAddressInfo.ChildrenBeanX childrenBeanX) throws Throwable {
                emitter.b(childrenBeanX);;
                emitter.onComplete();
            }
        });
    }
}
