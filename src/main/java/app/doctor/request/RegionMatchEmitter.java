package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;

//只发射regionName匹配的地区
public class RegionMatchEmitter implements e.a.a.b.e_2<HomeAddressInfo> {
    public final RegionMatchMapper mapper;
    public final HomeAddressInfo info;
    public RegionMatchEmitter(RegionMatchMapper mapper, HomeAddressInfo info){
        this.mapper = mapper;
        this.info = info;
    }
    @Override
    public void a(e.a.a.b.d_2<HomeAddressInfo> emitter) throws Throwable {
        // Exact match on the region's own name. With no match, nothing is emitted and completion
        // is not signalled. A null regionName here throws.
        if (info.regionName.equals(mapper.regionName)){
            emitter .b(info);
            emitter.onComplete();
        }
    }
}
