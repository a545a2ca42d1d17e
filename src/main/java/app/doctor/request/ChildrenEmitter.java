package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;

//发射名称匹配的子地区
public class ChildrenEmitter implements e.a.a.b.e_2<HomeAddressInfo.ChildrenBeanX> {
    public final RegionChildrenMapper mapper;
    public final HomeAddressInfo info;
    public ChildrenEmitter(RegionChildrenMapper mapper,HomeAddressInfo info){
        this.mapper = mapper;
        this.info = info;
    }
    @Override
    public void a(e.a.a.b.d_2<HomeAddressInfo.ChildrenBeanX> emitter) throws Throwable {
        // Emits each child of info that passes ChildRegionFilter and signals completion right
        // after it. With no match, neither call runs.
        e.a.a.b.c_2.n(info.children).i(new ChildRegionFilter(this)).q(new e.a.a.e.d_2<HomeAddressInfo.ChildrenBeanX>() {
            @Override
            public void a(HomeAddressInfo.ChildrenBeanX childrenBeanX) throws Throwable {
                emitter.b(childrenBeanX);;
                emitter.onComplete();
            }
        });
    }
}
