/*
 * Declares persistence for contract detail rows: id-based CRUD, paged searches with counts,
 * sub-contract inserts and searches from the logistics and shipper sides. The two-argument selects
 * use MyBatis @Param, so their statements refer to the arguments as contractDetailInfo and
 * contractConditionGropList. Each List-returning select has an int Total twin with the same
 * parameters, so the two can be called with identical inputs. selectContractforShipperzb and its
 * total take one unnamed entity instead.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ContractDetailInfoMapper {

    List<ContractDetailInfo> getContractInfoByUserOrgRootId(Map<String, Object> map);

    Integer getPlanInfoMaxCount(Map<String, Object> map);

    /**
     * Returns only a String for the Integer id, not a full row.
     */
    String findCNameById(Integer id);

    /**
     * Takes a bare Integer id, while getContractDetailInfoById takes Map<String, Integer>.
     */
    ContractDetailInfo findContractDetailInfoAllById(Integer id);

    /**
     * Pairs with countContractDetailInfoForPage; findContractInfoForPage,
     * findContractDetailInfoByContractCode and findContractDetailInfo pair with their own counts
     * in the same way.
     */
    List<ContractDetailInfo> findContractDetailInfoForPage(Map<String, Object> paraMap);

    Integer countContractDetailInfoForPage(Map<String, Object> paraMap);

    void addContractDetailInfo(ContractDetailInfo contractDetailInfo);

    void updateContractDetailInfo(ContractDetailInfo contractDetailInfo);

    /**
     * Takes Map<String, Integer>, as do the fetch by id and the delete by contract info id.
     */
    void deleteContractDetailInfo(Map<String, Integer> paraMap);

    ContractDetailInfo getContractDetailInfoById(Map<String, Integer> paraMap);

    void deleteContractDetailInfoByContractInfoId(Map<String, Integer> paraMap);

    List<ContractDetailInfo> findContractDetailInfoByIds(Map<String, Object> paraMap);

    /**
     * Takes a ContractInfo rather than a ContractDetailInfo, so the values written come from the
     * contract entity.
     */
    void updateContractDetailInfoByContractInfoId(ContractInfo contractInfo);

    List<ContractDetailInfo> selectContractforLogistics(@Param("contractDetailInfo") ContractDetailInfo contractObj, @Param("contractConditionGropList") List<ContractDetailInfo> contractConditionGropList);

    List<ContractDetailInfo> selectContractforShipperzb(ContractDetailInfo contractObj);

    List<ContractDetailInfo> selectContractforLogisticszb(@Param("contractDetailInfo") ContractDetailInfo contractObj, @Param("contractConditionGropList") List<ContractDetailInfo> contractConditionGropList);

    List<ContractDetailInfo> selectContractforShipper(@Param("contractDetailInfo") ContractDetailInfo contractObj, @Param("contractConditionGropList") List<ContractDetailInfo> contractConditionGropList);
    /**
     * Returns an int total for the same two arguments as selectContractforLogistics.
     */
    int selectContractforLogisticsTotal(@Param("contractDetailInfo") ContractDetailInfo contractObj, @Param("contractConditionGropList") List<ContractDetailInfo> contractConditionGropList);

    int selectContractforShipperzbTotal(ContractDetailInfo contractObject);

    int selectContractforLogisticszbTotal(@Param("contractDetailInfo") ContractDetailInfo contractObj, @Param("contractConditionGropList") List<ContractDetailInfo> contractConditionGropList);

    int selectContractforShipperTotal(@Param("contractDetailInfo") ContractDetailInfo contractObj, @Param("contractConditionGropList") List<ContractDetailInfo> contractConditionGropList);

    List<ContractDetailInfo> findContractInfoForPage(Map<String, Object> paraMap);

    Integer findContractInfoForPageCount(Map<String, Object> paraMap);

    List<ContractDetailInfo> findContractDetailInfoByContractCode(Map<String, Object> paraMap);

    Integer countContractDetailInfoByContractCode(Map<String, Object> paraMap);

    /**
     * Inserts sub-contract details from a map rather than from an entity.
     */
    void addSubContractDetailInfo(Map<String, Object> paraMap);

    List<ContractDetailInfo> findContractPerformanceByDetailIds(Map<String, Object> paraMap);

    /**
     * Maps one Integer id to another Integer, returned alone.
     */
    Integer selectParentId(Integer id);

    List<ContractDetailInfo> findContractDetailInfo(Map<String, Object> paraMap);

    Integer findContractDetailInfoCount(Map<String, Object> paraMap);

}
