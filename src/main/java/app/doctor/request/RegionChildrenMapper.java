package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;

//把地区转换为其名称匹配的子地区
public class RegionChildrenMapper implements e.a.a.e.e_2<HomeAddressInfo, e.a.a.b.f_2<HomeAddressInfo.ChildrenBeanX>> {
    public final String regionName;
    public RegionChildrenMapper(AddressPresenter presenter,String regionName){
        this.regionName = regionName;
    }
    @Override
    public e.a.a.b.f_2<HomeAddressInfo.ChildrenBeanX> apply(HomeAddressInfo info) throws Throwable {
        return e.a.a.b.c_2.g(new ChildrenEmitter(this,info));
    }
}
