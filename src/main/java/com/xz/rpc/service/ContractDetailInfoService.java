package com.xz.rpc.service;

import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;

import java.util.List;
import java.util.Map;

/**
 * 合约明细信息
 */
public interface ContractDetailInfoService {
    /**
     * 根据用户机构查询合约运输品明细
     *
     * @param map 查询参数
     *            userId ：用户id  OrgId:用户机构id
     */
    List<ContractDetailInfo> getContractInfoByUserOrgRootId(Map<String, Object> map);

    /**
     * 查询计划信息最大数量
     *
     * @param params 执行条件
     * @return  执行结果
     */
    Integer getPlanInfoMaxCount(Map<String, Object> params);

    /**
     * 根据货品id查询货品名称
     *
     * @param availableGoodsInfoId 货品id
     * @return 货品名称
     */
    String findCNameById(Integer availableGoodsInfoId);

    /**
     * 通过合约明细ID获取有关信息
     *
     * @param id 合约明细ID
     */
    ContractDetailInfo findContractDetailInfoAllById(Integer id);

    /**
     * 分页查询找合约输品
     *
     * @param map 查询参数：p：页面参数，key：关键字
     * @return 查询的合约明细
     */
    List<ContractDetailInfo> findContractDetailInfoForPage(Map<String, Object> map);

    /**
     * 分页统计合约运输品
     * @param map 查询参数：p：页面参数，key：关键字
     * @return 查询结果
     */
    Integer countContractDetailInfoForPage(Map<String, Object> map);

    /**
     * 添加合约明细信息
     *
     * @param contractDetailInfo 合约明细对象
     */
    void addContractDetailInfo(ContractDetailInfo contractDetailInfo);

    /**
     * 根据合约明细ID修改合约明细信息
     *
     * @param contractDetailInfo 修改合约明细信息
     */
    void updateContractDetailInfo(ContractDetailInfo contractDetailInfo);

    /**
     * 根据合约明细主键ID删除合约明细信息
     *
     * @param id 合约明细主键ID
     */
    void deleteContractDetailInfo(Map<String, Integer> id);

    /**
     * 根据合约明细主键ID获取合约明细对象
     *
     * @param id 合约明细主键ID
     * @return 合约明细对象
     */
    ContractDetailInfo getContractDetailInfoById(Map<String, Integer> id);

    /**
     * 根据合约ID删除合约明细信息
     *
     * @param id 合约ID
     */
    void deleteContractDetailInfoByContractInfoId(Map<String, Integer> id);

    /**
     * 根据id集合查询合约详细信息
     *
     * @param id id
     */
    List<ContractDetailInfo> findContractDetailInfoByIds(Map<String, Object> id);

    /**
     * 修改合约明细信息
     *
     * @param contractInfo 合约对象
     */
    void updateContractDetailInfoByContractInfoId(ContractInfo contractInfo);

    /**
     * 分页查询合约信息
     *
     * @param params 参数
     * @return 集合
     */
    List<ContractDetailInfo> findContractInfoForPage(Map<String, Object> params);

    /**
     * 查询合约信息的数量
     *
     * @param params 查询参数
     */
    Integer findContractInfoForPageCount(Map<String, Object> params);

    /**
     * 根据合约编号查询合约运输品明细
     * @param params 合约编号
     */
    List<ContractDetailInfo> findContractDetailInfoByContractCode(Map<String, Object> params);

    /**
     * 根据合约编号查询合约运输品明细条数
     * @param params 合约编号
     */
    Integer countContractDetailInfoByContractCode(Map<String, Object> params);

    /**
     * 层层累加合约中的合约量
     */
    void addSubContractDetailInfo(Map<String, Object> params);

    /**
     * 根据合约明细ids 得到合约明细集合
     */
    List<ContractDetailInfo> findContractPerformanceByDetailIds(Map<String, Object> params);

    /**
     * 多条件查询全部合约明细
     *
     * @param params 传入条件
     * @return 查询结果
     */
    List<ContractDetailInfo> findContractDetailInfo(Map<String, Object> params);

    /**
     * 查询合约条数
     *
     * @param params 查询条件
     * @return 查询结果
     */
    Integer findContractDetailInfoCount(Map<String, Object> params);
}
