/*
 * Checks the money-side loaders against the test server: coin exchange, gift rewards, the lotus
 * share pool and its dividends, and membership packages. Each loader reports to a stub view, and
 * the test reads the bean it receives. Some calls use an empty token to make sure an error is
 * reported rather than data.
 */
package app.doctor.request;

import com.jalvimex.doctor.bean.DividendRecordBean;
import com.jalvimex.doctor.bean.LotusInfoBean;
import com.jalvimex.doctor.bean.LotusRecordBean;
import com.jalvimex.doctor.bean.MyCenterVipBean;
import com.jalvimex.doctor.bean.RewardRecordBean;
import com.jalvimex.doctor.bean.VipPackageBean;

import org.junit.Test;

import testing.ServerTest;

import static org.junit.Assert.*;

public class MoneyRequestTest extends ServerTest {

    @Test
    public void anExchangeBeyondTheCoinsHeldIsRefused() throws Exception {
        // An exchange of 61 is more than the coins held, so it is refused through the error
        // callback.
        new CoinLoader(view(CoinLoader.CoinOperationCallback.class)).submitCoinRequest("1", "61", login());
        assertEquals("onCoinOperationError", reply()[0]);
    }

    @Test
    public void giftsAndTheLotusPond() throws Exception {
        String token = login();
        new RewardRecordPresenter(view(RewardRecordPresenter.RewardRecordView.class)).loadRewardRecords(2, 1, token);
        RewardRecordBean gifts = (RewardRecordBean) reply()[1];
        // For these arguments the reward data carries a gift integral of 160 and one record.
        assertEquals(160, gifts.data.userGiftIntegral);
        assertEquals(1, gifts.data.recordList.size());
        new LotusInfoLoader(view(LotusInfoLoader.LotusInfoView.class)).loadLotusInfo(token);
        // The share price comes back as a string already formatted to two decimals.
        assertEquals("50.00", ((LotusInfoBean) reply()[1]).data.perSharePrice);
        new LotusRecordLoader(view(LotusRecordLoader.LotusRecordView.class)).loadLotusRecords(1, token);
        assertEquals(10, ((LotusRecordBean) reply()[1]).data.size());
        new DividendRecordLoader(view(DividendRecordLoader.DividendRecordView.class)).loadDividendRecords(2, token);
        // A delta of 0 requires the first bonus to equal 5.0 exactly.
        assertEquals(5.0, ((DividendRecordBean) reply()[1]).data.get(0).bonusPrice, 0);
    }

    @Test
    public void membershipAndItsPackages() throws Exception {
        String token = login();
        new VipPackagePresenter(view(VipPackagePresenter.VipPackageView.class)).loadVipPackages(token);
        VipPackageBean packages = (VipPackageBean) reply()[1];
        // There are three packages, and the third is named as expected.
        assertEquals(3, packages.data.size());
        assertEquals("至尊会员", packages.data.get(2).mealName);
        new MyCenterVipPresenter(view(MyCenterVipPresenter.MyCenterVipView.class)).loadMyCenterVip(token);
        // This user has no membership, so the VIP name is null rather than an empty string.
        assertNull(((MyCenterVipBean) reply()[1]).data.memberVipName);
        // An empty token sends the result to the error method instead of returning data.
        new MyCenterVipPresenter(view(MyCenterVipPresenter.MyCenterVipView.class)).loadMyCenterVip("");
        assertEquals("showMyCenterVipError", reply()[0]);
    }
}
