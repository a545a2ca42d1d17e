/*
 * Keeps only the children whose regionName equals the name held by the emitter's mapper. A child
 * with a null regionName throws, which fails the stream.
 */
package app.doctor.request;

import com.jalvimex.doctor.bean.HomeAddressInfo;
import io.reactivex.rxjava3.functions.Predicate;

//子区域过滤器
public class ChildRegionFilter implements Predicate<HomeAddressInfo.ChildrenBeanX> {
    public final ChildrenEmitter emitter;
    public ChildRegionFilter(ChildrenEmitter emitter){
        this.emitter = emitter;
    }
    @Override
    public boolean test(HomeAddressInfo.ChildrenBeanX child) throws Throwable {
        if (child.regionName.equals(emitter.mapper.regionName)){
            return true;
        }else return false;
    }
}
