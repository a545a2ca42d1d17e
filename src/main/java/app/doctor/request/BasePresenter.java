/*
 * Declares an empty BaseView interface and a stateless presenter whose constructor takes one.
 */
package app.doctor.request;

public class BasePresenter {

    public BasePresenter(BaseView view) {

    }

    public interface BaseView{

    }

}
