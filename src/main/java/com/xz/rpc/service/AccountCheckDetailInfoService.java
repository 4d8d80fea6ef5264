package com.xz.rpc.service;

import com.xz.model.po.AccountCheckDetailInfo;

import java.util.List;
import java.util.Map;

/**
 * Every method here takes its arguments in a map keyed by name, or as bare ids. The compiler
 * cannot check the map keys, so they must match what the implementation reads. The paged list and
 * count methods come in pairs: findAccountCheckDetailInfoByAccountCheckIdForPage with
 * countAccountCheckDetailInfoByAccountCheckIdForPage, and getDetailList with getDetailCount.
 */
public interface AccountCheckDetailInfoService {
    /**
    * @method 分页查询对账明细信息
    * @parms  map
    * @return 返回对账明细
    **/
    List<AccountCheckDetailInfo> findAccountCheckDetailInfoByAccountCheckIdForPage(Map<String, Integer> map);

    /**
    * @method 统计对账明细信息
    * @parms  对账单ID
    * @return 对账明细数量
    **/
    Integer countAccountCheckDetailInfoByAccountCheckIdForPage(Map<String, Integer> accountCheckId);

    /**
    * @method 删除对账明细
    * @parms  id
    * @return 没有返回值
    **/
    void deleteAccountCheckDetailInfoByAccountCheckId(Map<String, Integer> accountCheckId);

    /**
     * 增加对账明细
     * @param accountCheckDetailInfo 对账明细信息
     */
    void addAccountCheckDetailInfo(AccountCheckDetailInfo accountCheckDetailInfo);

    /**
     * 根据结算id列表，批量增加对账明细
     * @param accountCheckId 对账明细参数
     */
    void addAccountCheckDetailInfoBySettlementInfoIds(Map<String, Object> accountCheckId);

    /**
     * 根据对账明细id列表，删除对账明细
     * @param detailIds 对账明细ids
     */
    void deleteAccountCheckDetailInfoByIds(Map<String, Object> detailIds);

    /**
     * 通过ID获取对账明细信息
     * @param params 业务参数
     * @return 对账明细信息
     */
    AccountCheckDetailInfo getAccountCheckDetailInfoById(Map<String, Object> params);

    /**
     * 通过对账单ID获取对账明细信息
     * @param detailId 对账单ID
     * @return 对账明细信息
     */
    List<AccountCheckDetailInfo> findAccountCheckDetailInfoByAccountCheckId(Map<String, Object> detailId);

    /**
     * Returns full detail rows, while the two methods below return only settlement ids.
     */
    List<AccountCheckDetailInfo> findAccountCheckDetailInfoBySettIds(Map<String,Object> params);

    List<Integer> getSettlementIdByOrgRootId( Map<String,Object> params);

    List<Integer> getSettlementIdByParams(Map<String,Object> params);

    /**
     * Returns nothing, so a caller that needs the ids of the rows it inserted must query them
     * afterwards.
     */
    void insertAccountDetailForWaybillAccount(Map<String,Object> params);

    /**
     * Takes a bare detail id, unlike most lookups here, which take a map.
     */
    List<Integer> getAccountDetailWaybillInfoId(Integer detailId);

    /**
     * Takes a bare Integer, so it is not interchangeable with the map-based delete methods above.
     */
    void deleteAccountDetail(Integer id);

    /**
     * 分页查询，对账明细列表
     * @param params id：对账单id   key：查询运单编号关键字
     * @return 对账明细列表
     */
    List<AccountCheckDetailInfo> getDetailList(Map<String, Object> params);

    /**
     * @param  params id：对账单id   key：查询运单编号关键字
     * @return 对账明细数量
     **/
    Integer getDetailCount(Map<String, Object> params);

    /**
     *@method 根据对账明细id 获取对账单id
     *@param   detailIds 对账明细id
     **/
    List<Integer> getAccountIdsByDetailIds(List<Integer> detailIds);


    /**
     * 根据id集合删除对账明细
     * @param ids 对账明细ids
     */
    void deleteAccountCheckDetailInfoIds(List<Integer> ids);

    /**
     * 根据id集合查询对账明细
     * @param params 对账明细ids
     */
    List<AccountCheckDetailInfo> getAccountCheckDetailInfosByIds(List<Integer> params);

}
