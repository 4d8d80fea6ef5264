/*
 * Manages goods records through one injected mapper, mostly as pass-through calls. Two methods
 * reshape data on the way. deleteGoodsInfoById wraps the id list in a map, and
 * isExistSameGoodsInfoByMaterialType turns the mapper's count into a boolean. Paging is split into
 * a list call and a matching count call, and status updates come both with separate arguments and
 * as a params map.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.GoodsInfo;
import com.xz.rpc.mapper.comdb.GoodsInfoMapper;
import com.xz.rpc.service.GoodsInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("goodsService")
public class GoodsInfoServiceImpl implements GoodsInfoService{
    @Resource
    private GoodsInfoMapper goodsInfoMapper;
    @Override
    public List<GoodsInfo> selectGoodsInfoAll(Map<String, Object> params) {
        return goodsInfoMapper.selectGoodsInfoAll(params);
    }

    @Override
    public Integer getCountGoods(Map<String, Object> params) {
        return goodsInfoMapper.getCountGoods(params);
    }

    @Override
    public List<String> findUnitsAll() {
        return goodsInfoMapper.findUnitsAll();
    }

    @Override
    public void addGoodsInfoMation(GoodsInfo goodsInfo) {
        goodsInfoMapper.addGoodsInfoMation(goodsInfo);
    }

    @Override
    public GoodsInfo findGoodsInfoByGoodsName(String goodsName) {
        return goodsInfoMapper.findGoodsInfoByGoodsName(goodsName);
    }

	@Override
	public Integer findAuditStatusById(Integer id) {
		return goodsInfoMapper.findAuditStatusById(id);
	}

	@Override
	public GoodsInfo getGoodsInfoById(Integer id) {
		return goodsInfoMapper.getGoodsInfoById(id);
	}

	@Override
	public void updateGoodsInfoMation(GoodsInfo goodsInfo) {
		goodsInfoMapper.updateGoodsInfoMation(goodsInfo);
	}

	/**
	 * All ids in the list reach the mapper in one call, so one invocation covers the whole batch.
	 */
	@Override
	public void deleteGoodsInfoById(List<Integer> goodsIds) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The mapper receives a map, so its statement must read the list under this exact key;
		// renaming the key breaks that link.
		params.put("ids", goodsIds);//ID
		goodsInfoMapper.deleteGoodsInfoById(params);
	}

	@Override
	public void updateAuditStatus(Map<String, Object> params) {
		goodsInfoMapper.updateAuditStatus(params);
		
	}

	@Override
	public Integer findGoodsInfoStatus(Integer id) {
		return goodsInfoMapper.findGoodsInfoStatus(id);
	}

	/**
	 * Status comes before id here; the mapper takes the id first.
	 */
	@Override
	public void updateGoodsInfoStatus(Integer status, Integer id) {
		goodsInfoMapper.updateGoodsInfoStatus(id, status);
	}

	@Override
	public void updateGoodsInfoStatusById(Map<String, Object> params) {
		goodsInfoMapper.updateGoodsInfoStatusById(params);
	}

	@Override
	public List<GoodsInfo> findGoodsInfoByIds(List<Integer> goodsInfoIds) {
		return goodsInfoMapper.findGoodsInfoByIds(goodsInfoIds);
	}

	@Override
	public boolean isExistSameGoodsInfoByMaterialType(Map<String, Object> params) {
		Integer countNum = goodsInfoMapper.isExistSameGoodsInfoByMaterialType(params);
        // A null count and a zero count both mean no match, so only a positive count gives true.
        // For example, 0 or null returns false and 3 returns true.
        if (countNum != null && countNum > 0) {
            return true;
        }
        return false;
	}

	@Override
	public void updateMaterialTypeById(Map<String, Object> params) {
		goodsInfoMapper.updateMaterialTypeById(params);
	}

	@Override
	public List<GoodsInfo> findGoodsInfoForPage(Map<String, Object> params) {
		return goodsInfoMapper.findGoodsInfoForPage(params);
	}

	@Override
	public Integer countGoodsInfoForPage(Map<String, Object> params) {
		return goodsInfoMapper.countGoodsInfoForPage(params);
	}

	/**
	 * Takes a goods name, as findGoodsInfoByGoodsName does, but returns an Integer rather than a
	 * GoodsInfo record.
	 */
	@Override
	public Integer getGoodsInfoByGoodsName(String goodsName) {
		return goodsInfoMapper.getGoodsInfoByGoodsName(goodsName);
	}
}
