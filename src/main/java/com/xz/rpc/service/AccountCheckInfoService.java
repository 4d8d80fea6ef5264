package com.xz.rpc.service;

import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.SettlementInfo;

import java.util.List;
import java.util.Map;

/**
 * addAccountCheckInfo returns an Integer, while the other writes here return void. Paged reads
 * pair up: findAccountCheckInfoForPage with countAccountCheckInfoForPage,
 * findAccountCheckInfoIdForPage with countAccountCheckInfoIdForPage, and getWaybillListForAccount
 * with getWaybillCountForAccount.
 */
public interface AccountCheckInfoService {

    /**
    * @method 删除对账订单
    * @parms  对账单ID
    * @return 没有返回值
    **/
    void deleteAccountCheckInfoById(Map<String,Integer> id);
    /**
    * @method 创建对账单
    * @parms  对账单信息
    **/
    Integer addAccountCheckInfo(AccountCheckInfo accountCheckInfo);

    /**
     * 调用dao层  根据ID查询对账单
     * @param id id
     */
    AccountCheckInfo getAccountCheckInfoById(Map<String, Object> id);
    /**
    * @method 更新对账信息
    * @parms  对账单信息
    * @return 没有返回值
    **/
    void updateAccountCheckInfoById(AccountCheckInfo accountCheckInfo);


    /**
    * @method 分页查询对账单信息
    * @parms  查询参数
    * @return 对账单信息
    **/
    List<AccountCheckInfo> findAccountCheckInfoForPage(Map<String, Object> id);

    /**
    * @method 统计对账信息
    * @parms  对账单信息
    * @return 对账单数量
    **/
    Integer countAccountCheckInfoForPage(Map<String, Object> accountCheckInfo);

    /**
     * 根据id 判断对账单号是否存在
     * @param id 用户输入的对账单号
     */
    Integer isAccountCheckIdExisted(String id);

    /**
     * 分页查询对账单号及信息
     * @param params p（int 第几页）key（模糊查询关键字）
     */
    List<AccountCheckInfo> findAccountCheckInfoIdForPage(Map<String, Integer> params);

    /**
     * 统计对账单信息
     * @param params p（int 第几页）key（模糊查询关键字）
     */
    Integer countAccountCheckInfoIdForPage(Map<String, Integer> params);

    List<AccountCheckInfo> findAccountCheckInfoByIds(Map<String, Object> params);

    void updateAccountCheckStatusById(Map<String, Object> params);

    void updateAccountCheckTotalsById(Map<String, Object> params);
    /**
     * This is the only method here that declares throws Exception, so every caller must catch or
     * rethrow it.
     */
    List<AccountCheckInfo> getAccountCheckInfoListByParams(Map<String, Object> params) throws Exception;
    /**
     * Each result row is a map of names to values, not a typed object, so callers must cast what
     * they read.
     */
    List<Map<String,Object>> getACDCountByParams(Map<String, Object> params);
    List<Map<String,Object>> getACPayableTotalByParams(Map<String, Object> params);

    void updateAlreadyAmountByAccountCheckId(Map<String, Object> params);
    /**
     * 查询对账单信息
     */
    List<AccountCheckInfo> getAccountInfos(Map<String, Object> params);
    /**
     * 判断货主是否为多个
     * @return Boolean
     */
    boolean hasManyShipper(List<Integer> ids);

    /**
     * 取得可用的结算id
     */
    List<Integer> getSettlementUsableId(List<Integer> ids);

    /**
     * Returns one map of totals for the given ids, not one row per id.
     */
    Map<String, Object> sumSettlement(List<Integer> ids);

    /**
     * Pass the same params map to getWaybillCountForAccount, so the page and the total agree.
     */
    List<Map<String, Object>> getWaybillListForAccount(Map<String, Object> params);

    Integer getWaybillCountForAccount(Map<String, Object> params);
    List<Map<String, Object>>getWaybill(List<Integer> id);
    List<SettlementInfo> getSettlement(Map<String, Object> tmp);
    /**
     * The id comes back as a String, so comparing two results with compareTo orders them by text,
     * not by number.
     */
    String getMaxAccountCheckId();
    List<Map<String, Object>>getWaybillEntrustGoods(List<Integer> list);
}
