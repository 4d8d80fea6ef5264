package com.xz.rpc.mapper.comdb;

import com.xz.model.po.SettlementInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 结算单计划配载搜索相关处理
 */
public interface SettlementInfoMapper {


    /**
     * 结算单模块模糊查询
     * @param uStrList
     * @return List<SettlementInfo>
     */
	List<SettlementInfo> selectSettleInfoFuzzyQuery(@Param("settlementInfo") SettlementInfo settlementInfo, @Param("uStrList") List<String> uStrList);

	int selectSettleInfoFuzzyQueryTotal(@Param("settlementInfo") SettlementInfo settlementInfo, @Param("uStrList") List<String> uStrList);

    /**
     * 获取结算信息集合
     *
     * @return List<SettlementInfo>
     */
    List<SettlementInfo> selectGoodsIdByorgId(Integer sId);
    /**
     *查询除本公司外(供应商为本公司的结算单时,有效的)的结算单信息
     */
    int selectIsBill(SettlementInfo settlementInfo);

    /**
     * 查询结算信息表数据的方法
     * @param params: 当前页，以及登录人的租户id
     * @return
     */
    List<SettlementInfo> findSettlementInfoForPage(Map<String, Object> params);

    /**
     * 查询所有的结算单的总条数，分页所需
     * @param params
     * @return
     */
    Integer countSettlementInfoForPage(Map<String, Object> params);

    /**
     * 查询所有的结算单据登录人的租户id
     * @param params
     * @return
     */
    List<SettlementInfo> findSettlementInfoMationAll(Map<String, Object> params);

    /**
     * 对应的是查询的AddOrUpdate界面的保存
     * @param SettlementInfo
     */
    void insertSettlementInfo(SettlementInfo SettlementInfo);

    /**
     * 对应的是查询的AddOrUpdate界面的修改
     * @param SettlementInfo
     */
    void updateSettlementInfo(SettlementInfo SettlementInfo);

    /**
     * 删除结算单
     * @param delList
     */
    void deleteSettlementInfo(@Param("delList")List<Integer> delList);

    /**
     * 对应的是查询的保存与提交
     * @param SettlementInfo
     */
    void submitSettlementInfo(SettlementInfo SettlementInfo);

    /**
     * 对应的是已审核查询分页使用
     * @param params
     * @return
     */
    List<SettlementInfo> findReOrderSettlementInfoForPage(Map<String, Object> params);
    /**
     * 查询已审核结算单的条数
     * @param params
     * @return
     */
    Integer countReOrderSettlementInfoForPage(Map<String, Object> params);

    /**
     * 核销状态的修改
     * @param params
     */
    void modifyWriteOffSettlementInfoById(Map<String, Object> params);

    Integer getSettlementInfoMationAllCount(Map<String, Object> params);

    /**
     * 根据id查询结算单详情
     * @param id
     * @return
     */
    SettlementInfo findSettlementInfoMationById(Integer id);

    /**
     * 根据id查询结算更新用的信息
     * @param id
     * @return
     */
    SettlementInfo selectSettlementById(Integer id);

    /**
     * 根据id查询租户信息,id数量可能为多个
     * @param params
     * @return
     */
    List<SettlementInfo> findSettlementInfoByOrgRootIdAndIds(Map<String, Object> params);

    /**
     * 根据结算Id批量查询结算信息
     * @param ids
     * @return
     */
    List<SettlementInfo> findSettlementInfoByIds(List<Integer> ids);

    /**
     * 导出功能获取相应的Excel表
     * @param idsList
     * @return
     */
    List<SettlementInfo> selectSettlementByExport(@Param("idsList") List<Integer> idsList);

    /**
     * 重新生成的结算单，根据本租户id以及原结算编号是否生成了新的结算单，如果生成了根据本租户id以及原结算单
     * id查询原结算单生成的新的结算单信息
     * @param params
     * @return
     */
    SettlementInfo findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(Map<String, Object> params);

    /**
     * 在付款单中根据查询条件查询结算单
     * @param params
     * @return
     */
    public List<SettlementInfo> findSettlementByList(Map<String,Object> params);

    /**
     * 打印结算单中使用的查询根据id
     * @param id
     * @return
     */
    public SettlementInfo selectSettlementForPrint(Integer id);

    /**
     * 打印结算单中使用的查询根据id---零担商品
     * @param id
     * @return
     */
    public SettlementInfo selectSettlementForPrintForScatteredGoods(Integer id);

    /**
     * 根据承运商id查询结算信息
     * @param shipperId
     * @return
     */
    public List<SettlementInfo> findSettMationByShipper(Integer shipperId);

    /**
     * 查询结算单导出EAS
     * @param ids
     * @return
     */
    List<Map<String, Object>> selectSettlementByEASExport(List<Integer> ids);

    /**
     * 票据收票的时候的更新
     * @param settlementInfo
     */
    void updateSettlementForRecive(SettlementInfo settlementInfo);

    /**
     * 所有需要使用更新结算单信息的抽取
     * @param params
     */
    void updateSettlementInfoBySettId(Map<String, Object> params);

    //统计转发吨位和到达吨位的数量按照客户、项目分组
    List<Map<String, Object>> sumForwTonnAndArriTonnByOrgAndProj(Map<String,Object> params);

    //统计营业收入的数量按照客户、项目分组
    List<Map<String, Object>> sumActualOperatingIncome(Map<String,Object> params);

    //统计营业成本的数量按照客户、项目分组
    List<Map<String, Object>> sumOperatingCost(Map<String,Object> params);

    /**
     * 根据条件更新结算信息
     * @param params
     */
    void updateSettlementByParams(Map<String, Object> params);

    /**
     * 根据应收账单Ids批量修改结算信息开票状态
     *
     * @param params
     */
    void updateIsInvoiceByAccIds(Map<String, Object> params);

    //更新打印次数
    void updatePrintCount(@Param("idsList")List<Integer> idsList);



    //根据付款单ID获取所有运单信息
    public List<SettlementInfo> selectWayBillIdByPaymentId(Integer pId);

    /**
     * Returns a single String, and MyBatis gives null when no row matches, so callers must handle
     * null.
     */
    String getSettlementIdByOrgInfoIdAndYear(Map<String, Object> params);
}
