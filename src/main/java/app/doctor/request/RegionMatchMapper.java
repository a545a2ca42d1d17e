package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;

//Mapper 用于指明数据的转化方式
public class RegionMatchMapper implements e.a.a.e.e_2<HomeAddressInfo, e.a.a.b.f_2<HomeAddressInfo>> {
    public final String regionName;
    public RegionMatchMapper(AddressPresenter presenter,String regionName){
        this.regionName = regionName;
    }
    @Override
    public e.a.a.b.f_2<HomeAddressInfo> apply(HomeAddressInfo info) throws Throwable {
        return e.a.a.b.c_2.g(new RegionMatchEmitter(this,info));
    }
}
