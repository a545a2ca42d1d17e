package app.doctor.request;

import com.jalvimex.doctor.bean.DividendRecordBean;
import com.jalvimex.doctor.bean.LotusInfoBean;
import com.jalvimex.doctor.bean.LotusRecordBean;
import com.jalvimex.doctor.bean.MyCenterVipBean;
import com.jalvimex.doctor.bean.MyCoinBean;
import com.jalvimex.doctor.bean.MyWalletBean;
import com.jalvimex.doctor.bean.RewardRecordBean;
import com.jalvimex.doctor.bean.VipPackageBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import testing.ServerTest;

import static org.junit.Assert.*;

public class MoneyRequestTest extends ServerTest {

    @Test
    public void withdrawalsLeaveTheBalanceOrToastTheServersMessage() throws Exception {
        String token = login();
        new AlipayWithdrawalPresenter(view(AlipayWithdrawalPresenter.WithdrawalView.class))
                .submitAlipayWithdrawal("1001", "20.5", "zm@alipay.com", "张明", PHONE, false, token);
        assertEquals("onWithdrawalSuccess", reply()[0]);
        new WechatWithdrawalPresenter(view(WechatWithdrawalPresenter.WechatWithdrawalView.class))
                .submitWechatWithdrawal("1001", "600", "zm_wx", "张明", PHONE, false, token);
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        new WalletPresenter(view(WalletPresenter.WalletCallback.class)).loadWalletRecords(1, 1, "1001", LocalDate.now().toString(), token);
        MyWalletBean.RowsBean.DataDTO row = ((MyWalletBean) reply()[1]).data.data.get(0);
        assertEquals("提现", row.title);
        assertEquals(-20.5, row.price, 0);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void coinsExchangeIntoTheBalance() throws Exception {
        String token = login();
        CoinLoader records = new CoinLoader(view(CoinLoader.CoinRecordCallback.class));
        records.loadCoinRecords(1, token);
        MyCoinBean coins = (MyCoinBean) reply()[1];
        assertEquals(60, coins.data.userLotusToothCoin, 0);
        assertEquals(10, coins.data.detailList.size());
        CoinLoader exchange = new CoinLoader(view(CoinLoader.CoinOperationCallback.class));
        exchange.submitCoinRequest("1", "61", token);
        assertEquals("onCoinOperationError", reply()[0]);
        exchange.submitCoinRequest("1", "60.0", token);
        assertEquals("onCoinOperationSuccess", reply()[0]);
        records.loadCoinRecords(1, token);
        coins = (MyCoinBean) reply()[1];
        assertEquals(0, coins.data.userLotusToothCoin, 0);
        assertEquals(-60, coins.data.detailList.get(0).lotusToothCoin);
    }

    @Test
    public void giftsAndTheLotusPond() throws Exception {
        String token = login();
        new RewardRecordPresenter(view(RewardRecordPresenter.RewardRecordView.class)).loadRewardRecords(2, 2, token);
        RewardRecordBean gifts = (RewardRecordBean) reply()[1];
        assertEquals(160, gifts.data.userGiftIntegral);
        assertEquals(1, gifts.data.recordList.size());
        new LotusInfoLoader(view(LotusInfoLoader.LotusInfoView.class)).loadLotusInfo(token);
        assertEquals("50.00", ((LotusInfoBean) reply()[1]).data.perSharePrice);
        new LotusRecordLoader(view(LotusRecordLoader.LotusRecordView.class)).loadLotusRecords(1, token);
        assertEquals(10, ((LotusRecordBean) reply()[1]).data.size());
        new DividendRecordLoader(view(DividendRecordLoader.DividendRecordView.class)).loadDividendRecords(2, token);
        assertEquals(5.0, ((DividendRecordBean) reply()[1]).data.get(0).bonusPrice, 0);
    }

    @Test
    public void membershipAndItsPackages() throws Exception {
        String token = login();
        new VipPackagePresenter(view(VipPackagePresenter.VipPackageView.class)).loadVipPackages(token);
        VipPackageBean packages = (VipPackageBean) reply()[1];
        assertEquals(3, packages.data.size());
        assertEquals("至尊会员", packages.data.get(2).mealName);
        new MyCenterVipPresenter(view(MyCenterVipPresenter.MyCenterVipView.class)).loadMyCenterVip(token);
        assertEquals("高级会员", ((MyCenterVipBean) reply()[1]).data.memberVipName);
        new MyCenterVipPresenter(view(MyCenterVipPresenter.MyCenterVipView.class)).loadMyCenterVip("");
        assertEquals("showMyCenterVipError", reply()[0]);
    }
}
