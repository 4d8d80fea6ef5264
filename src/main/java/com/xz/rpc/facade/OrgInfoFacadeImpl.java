/*
 * A Spring service facade that maintains a tree of organizations: root organizations,
 * sub-organizations and departments. Each organization has a header record with its parent, root,
 * level, status, version and update count, and one or more detail records keyed by organization id
 * and version. Read methods pass straight through to the injected services. Write methods validate
 * the input and return a JSONObject holding "success" and "msg"; any failed check returns early,
 * before anything is written. Updates go through one of two private helpers: one increments the
 * header version and inserts a new detail row, the other overwrites the detail row at the current
 * version. Creation always inserts the header first, because its new id becomes the detail row's
 * organization id.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.OrgInfoFacade;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.OrgOperateLogPo;
import com.xz.model.vo.OrgModel;
import com.xz.rpc.service.OrgDetailInfoService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.OrgOperateLogService;
import com.xz.rpc.service.UserInfoService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * The class holds no state of its own beyond the four injected services, so a single bean instance
 * can serve concurrent calls; each request's data lives in local maps and in the objects passed
 * in.
 */
@Service("orgInfoFacade")
public class OrgInfoFacadeImpl implements OrgInfoFacade {

    /**
     * Service for header records, which carry version, update count, status and the parent and
     * root links. Nearly every method here reads from it or writes through it.
     */
    @Resource
    private OrgInfoService orgInfoService;

    /**
     * Service for detail records. Each write here follows a header read or write, so that the
     * detail's organization id and version match a header.
     */
    @Resource
    private OrgDetailInfoService orgDetailInfoService;

    /**
     * Used only by operateOrgInfoStatus, which records the operation after the status change has
     * returned.
     */
    @Resource
    private OrgOperateLogService orgOperateLogService;

    /**
     * Used only by deleteOrgInfoById, to refuse deleting an organization that still has users.
     */
    @Resource
    private UserInfoService userInfoService;

    public OrgInfoPo getOrgInfoByOrgInfoId(Integer orgInfoId) {
        return this.orgInfoService.getOrgInfoByOrgInfoId(orgInfoId);
    }

    public OrgInfoPo getOrgInfoById(Integer orgInfoId) {
        return this.orgInfoService.getOrgInfoById(orgInfoId);
    }

    /**
     * Edits a root organization's details. The detail record must pass isCheck, and the name and
     * credit code must not be in use by another organization. The path then depends on status. If
     * the status is 3, the version is incremented and a new detail row is inserted, with at most
     * five such edits. Otherwise the organization is first put back into audit through
     * commitToAudit, and the current detail row is overwritten. For example, status 3 with
     * updateTimes 4 is allowed and stores 5; the next call is refused.
     */
    public JSONObject updateRootOrgInfo(OrgModel orgModel, Integer orgInfoId, Integer userInfoId) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        String msg = "";
        // A null model skips every check and write; it falls through to the shared result block at
        // the end with success still false.
        if (orgModel != null) {
            OrgDetailInfoPo orgDetailInfoPo = orgModel.getOrgDetailInfoPo();
            if (orgDetailInfoPo == null) {
                jo.put("success", isSuccess);
                jo.put("msg", "组织机构明细信息不能为空");
                return jo;
            } else {
                // isCheck on the detail object decides whether all required root fields are
                // present. A failure returns one combined message rather than naming the missing
                // field.
                if (!orgDetailInfoPo.isCheck()) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "组织机构名称、注册地址、联系人、移动电话、固定电话、法人姓名、"
                            + "法人身份证号、是否三证合一、三证信息及其附件、统一社会信用代码及其附件、"
                            + "道路运输许可证号及其附件、开户行、开户名、银行账号必填填写");
                    return jo;
                }
            }
            // These fields are cleared on the request object before it is persisted. Whichever
            // write path runs below therefore stores them empty, even if the caller sent values.
            if (orgDetailInfoPo.getIsCombine() == 1) { //三证合一，则不需要填写组织机构代码证和税务登记证
                orgDetailInfoPo.setOrgNum(null);
                orgDetailInfoPo.setOrgImg(null);
                orgDetailInfoPo.setTaxNum(null);
                orgDetailInfoPo.setTaxImg(null);
            }
            // The current header supplies both the status that picks the write path and the
            // updateTimes counter that enforces the edit limit.
            OrgInfoPo currentOrgInfoPo = this.orgInfoService.getOrgInfoById(orgInfoId);
            boolean isAuditPass = false;
            // Integer.valueOf(3).equals(...) does not unbox the stored status, so a null status
            // counts as not yet audited instead of throwing.
            if (Integer.valueOf(3).equals(currentOrgInfoPo.getOrgStatus())) { //审核通过
                isAuditPass = true;
            }
            if (isAuditPass) {//已经审核通过,每次修改，版本增加一次，但不能超过5次
                // The limit is checked before the duplicate checks, so an organization that has
                // used up its edits gets this message even if its new name is also a duplicate.
                if (currentOrgInfoPo.getUpdateTimes() >= 5) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "主机构审核通过后最多只能修改5次");
                    return jo;
                }
            }

            //2、校验机构名称是否重复(排除当前组织机构)
            String orgName = orgDetailInfoPo.getOrgName(); //组织机构名称
            // Including orgInfoId lets the service leave this organization out of the name
            // comparison. The new-sub-organization path further down sends orgName alone, so there
            // every existing organization counts.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("orgName", orgName);
            params.put("orgInfoId", orgInfoId);
            boolean isExistSameOrgName = this.orgInfoService.isExistSameOrgName(params);
            if (isExistSameOrgName) {
                jo.put("success", isSuccess);
                jo.put("msg", "组织机构名称重复");
                return jo;
            }
            //3.校验统一社会代码是否相同
            String creditCode = orgDetailInfoPo.getCreditCode(); //统一社会信用代码
            // The credit code is checked only after the name passes, so a request with both
            // conflicts reports only the name.
            Map<String, Object> checkCreditMap = new HashMap<String, Object>();
            checkCreditMap.put("creditCode", creditCode);
            checkCreditMap.put("orgInfoId", orgInfoId);
            boolean isExistSameCreditCode = this.orgInfoService.isExistSameCreditCode(checkCreditMap);
            if (isExistSameCreditCode) {
                jo.put("success", isSuccess);
                jo.put("msg", "统一社会信用代码重复");
                return jo;
            }

            //审核通过后的修改，需要更新版本号并新增一条明细信息
            if (isAuditPass) {//已经审核通过
                //先更新组织机构版本号、修改次数、修改人、修改时间，然后向组织机构详细信息表增加信息
                this.updateOrgWithLimitTimes(currentOrgInfoPo, orgDetailInfoPo, userInfoId);
            } else {//审核未通过
                //修改合作关系状态为审核中
                this.orgInfoService.commitToAudit(orgInfoId);
                //更新组织机构明细信息
                this.updateOrgWithNoLimitTimes(currentOrgInfoPo, orgDetailInfoPo, userInfoId);
            }

            // Success is set only after the writes return. An exception from a service call
            // propagates out of this method instead of becoming a JSON failure.
            isSuccess = true;
            msg = "修改主机构信息成功";
        } else {
            msg = "组织机构信息不能为空";
        }
        jo.put("success", isSuccess);
        jo.put("msg", msg);
        return jo;
    }

    /**
     * The list and count are separate delegations. Pass the same params map to both so that the
     * page and its total agree.
     */
    public List<OrgInfoPo> findOrgInfoForPage(Map<String, Object> params) {
        return this.orgInfoService.findOrgInfoForPage(params);
    }

    public Integer countOrgInfoForPage(Map<String, Object> params) {
        return this.orgInfoService.countOrgInfoForPage(params);
    }

    /**
     * The private paths below call the same service method with parentOrgInfoId and orgName,
     * adding orgInfoId when an existing department must leave itself out.
     */
    public boolean isExistSameDepartment(Map<String, Object> params) {
        return this.orgInfoService.isExistSameDepartment(params);
    }

    /**
     * Creates a department when the header id is null, and otherwise updates it. Every lookup is
     * scoped to rootOrgInfoId, so a caller can only reach parents and departments inside its own
     * tree.
     */
    public JSONObject addOrUpdateDepartment(OrgModel orgModel, Integer rootOrgInfoId, Integer userInfoId) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        String msg = "";
        if (orgModel != null) {
            OrgInfoPo orgInfoPo = orgModel.getOrgInfoPo();
            OrgDetailInfoPo orgDetailInfoPo = orgModel.getOrgDetailInfoPo();
            // Both parts are required: the header supplies the parent and the id that chooses
            // create or update, and the detail supplies the name.
            if (orgInfoPo == null) {
                jo.put("success", isSuccess);
                jo.put("msg", "部门信息不能为空");
                return jo;
            }
            if (orgDetailInfoPo == null) {
                jo.put("success", isSuccess);
                jo.put("msg", "部门明细信息不能为空");
                return jo;
            }

            //1.组织机构名称不能为空
            if (StringUtils.isBlank(orgDetailInfoPo.getOrgName())) {
                // isBlank rejects null, empty and whitespace-only names, so "   " fails here just
                // like a missing name.
                jo.put("success", false);
                jo.put("msg", "部门名称不能为空");
                return jo;
            }

            //2.所属机构不能为空
            if (orgInfoPo.getParentOrgInfoId() == null) {
                jo.put("success", false);
                jo.put("msg", "所属机构必须选择");
                return jo;
            }
            //检验所属组织是否存在
            Map<String, Object> params = new HashMap<String, Object>();
            // The parent is looked up together with the caller's root, so a parent id from another
            // tree comes back null and is reported as missing.
            params.put("orgInfoId", orgInfoPo.getParentOrgInfoId());
            params.put("rootOrgInfoId", rootOrgInfoId);
            OrgInfoPo parentOrgInfoPo = this.orgInfoService.getOrgInfoByIdAndRootOrgId(params);
            if (parentOrgInfoPo == null) {
                jo.put("success", false);
                jo.put("msg", "所属组织不存在");
                return jo;
            }
            if (orgInfoPo.getId() == null) { //新增
                //检验同一机构下部门名称是否重复
                Map<String, Object> checkMap = new HashMap<String, Object>();
                // When creating, no orgInfoId is sent, so any department under the chosen parent
                // with the same name counts as a duplicate.
                checkMap.put("parentOrgInfoId", orgInfoPo.getParentOrgInfoId());
                checkMap.put("orgName", orgDetailInfoPo.getOrgName());
                boolean isExistSameDepartment = this.orgInfoService.isExistSameDepartment(checkMap);
                if (isExistSameDepartment) {
                    jo.put("success", false);
                    jo.put("msg", "选择的组织下存在相同名称的部门");
                    return jo;
                }
                // Type 2 marks a department. addOrgInfoByParent copies the root, role and level
                // plus one from the parent found above.
                this.addOrgInfoByParent(parentOrgInfoPo, orgDetailInfoPo, 2, userInfoId);
                msg = "部门新增成功";
            } else { //更新
                // The root organization cannot be edited through the department path.
                if (orgInfoPo.getId().equals(rootOrgInfoId)) {
                    jo.put("success", false);
                    jo.put("msg", "非法操作");
                    return jo;
                }
                //检验部门是否存在,根据orgInfoPo.getId()及当前机构来验证
                Map<String, Object> checkParams = new HashMap<String, Object>();
                // Checks that the department exists inside the caller's tree before any write.
                checkParams.put("orgInfoId", orgInfoPo.getId());
                checkParams.put("rootOrgInfoId", rootOrgInfoId);
                OrgInfoPo currentOrgInfoPo = this.orgInfoService.getOrgInfoByIdAndRootOrgId(checkParams);
                if (currentOrgInfoPo == null) {
                    jo.put("success", false);
                    jo.put("msg", "部门不存在");
                    return jo;
                }
                //检验同一机构下部门名称是否重复,在此处,需要传入orgInfoId,排除自己
                Map<String, Object> checkMap = new HashMap<String, Object>();
                checkMap.put("parentOrgInfoId", orgInfoPo.getParentOrgInfoId());
                checkMap.put("orgName", orgDetailInfoPo.getOrgName());
                // The parent id sent is the newly chosen one. Moving a department under a parent
                // that already has a department of the same name is therefore refused, while
                // keeping its own name under its current parent is not.
                checkMap.put("orgInfoId", orgInfoPo.getId());
                boolean isExistSameDepartment = this.orgInfoService.isExistSameDepartment(checkMap);
                if (isExistSameDepartment) {
                    jo.put("success", false);
                    jo.put("msg", "选择的组织下存在相同名称的部门");
                    return jo;
                }
                //orgInfo:update Department parent information
                orgInfoPo.setRootOrgInfoId(rootOrgInfoId);
                orgInfoPo.setUpdateUser(userInfoId);
                orgInfoPo.setUpdateTime(Calendar.getInstance().getTime());
                this.orgInfoService.updateDepartmentParent(orgInfoPo);

                //orgDetailInfo:update Department details information
                orgDetailInfoPo.setOrgInfoId(orgInfoPo.getId());
                // Department details are always addressed at version 0. addOrgInfoByParent creates
                // them at version 0, and this path never increments it.
                orgDetailInfoPo.setOrgVersion(0);
                orgDetailInfoPo.setUpdateUser(userInfoId);
                orgDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
                this.orgDetailInfoService.updateDepartmentByOrgInfoIdAndVersion(orgDetailInfoPo);
                msg = "部门更新成功";
            }
            // Both the create and the update branch reach this point only after their writes have
            // returned.
            isSuccess = true;
        } else {
            msg = "部门填写信息不能为空";
        }

        jo.put("success", isSuccess);
        jo.put("msg", msg);
        return jo;
    }

    /**
     * Creates a sub-organization when the detail's orgInfoId is null, and otherwise updates it.
     * Creation checks name and credit code against every organization and places the new record
     * directly under the root. An update refuses the root itself, requires the record to be in the
     * caller's tree, repeats the duplicate checks while leaving itself out, and then writes
     * through one of the two helpers.
     */
    public JSONObject addOrUpdateSubOrgInfo(OrgModel orgModel, Integer rootOrgInfoId, Integer userInfoId) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        String msg = "";
        if (orgModel != null) {
            OrgDetailInfoPo orgDetailInfoPo = orgModel.getOrgDetailInfoPo();
            if (orgDetailInfoPo == null) {
                jo.put("success", isSuccess);
                jo.put("msg", "组织机构明细信息不能为空");
                return jo;
            }
            // isSubCheck has a shorter required-field list than the isCheck used for root
            // organizations; the message lists the fields it covers.
            if (!orgDetailInfoPo.isSubCheck()) {
                jo.put("success", isSuccess);
                jo.put("msg", "组织机构名称、注册地址、法人姓名、是否三证合一、三证信息及其附件、统一社会信用代码及其附件、"
                        + "道路运输许可证号及其附件、开户行、开户名、银行账号必填填写");
                return jo;
            }
            // Unlike departments, the id that chooses create or update is read from the detail
            // object, not from a header.
            Integer orgInfoId = orgDetailInfoPo.getOrgInfoId();
            if (orgInfoId == null) {
                //1.新增子机构，校验机构名称重复
                String orgName = orgDetailInfoPo.getOrgName(); //组织机构名称
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("orgName", orgName);
                // No orgInfoId is sent, so an existing organization anywhere with the same name
                // blocks the new one.
                boolean isExistSameOrgName = this.orgInfoService.isExistSameOrgName(params);
                if (isExistSameOrgName) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "组织机构名称重复");
                    return jo;
                }
                //2.新增子机构，校验统一社会代码重复
                String creditCode = orgDetailInfoPo.getCreditCode(); //统一社会信用代码
                Map<String, Object> checkCreditMap = new HashMap<String, Object>();
                checkCreditMap.put("creditCode", creditCode);
                boolean isExistSameCreditCode = this.orgInfoService.isExistSameCreditCode(checkCreditMap);
                if (isExistSameCreditCode) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "统一社会信用代码重复");
                    return jo;
                }
                // The parent is the root record itself. A new sub-organization therefore sits one
                // level below the root and shares its role.
                OrgInfoPo parentOrgInfoPo = this.orgInfoService.getOrgInfoById(rootOrgInfoId);
                this.addOrgInfoByParent(parentOrgInfoPo, orgDetailInfoPo, 1, userInfoId);
                msg = "新增子机构信息成功";
            } else { //更新子机构信息
                // The root cannot edit itself through the sub-organization path.
                if (orgInfoId.equals(rootOrgInfoId)) {
                    jo.put("success", false);
                    jo.put("msg", "非法操作");
                    return jo;
                }
                //检验子机构是否存在,根据orgInfoId及当前机构来验证
                Map<String, Object> checkParams = new HashMap<String, Object>();
                checkParams.put("orgInfoId", orgInfoId);
                checkParams.put("rootOrgInfoId", rootOrgInfoId);
                // Looked up together with the caller's root, so an id from another tree is
                // reported as missing.
                OrgInfoPo currentOrgInfoPo = this.orgInfoService.getOrgInfoByIdAndRootOrgId(checkParams);
                if (currentOrgInfoPo == null) {
                    jo.put("success", false);
                    jo.put("msg", "子机构不存在");
                    return jo;
                }
                //是否存在合同关联(尚未查询合同表)
                boolean hasContract = false;
                if (hasContract && currentOrgInfoPo.getUpdateTimes() >= 5) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "子机构关联后最多只能修改5次");
                    return jo;
                }

                //修改的时候，需要进行机构名称校验,过滤原有名称,所有现有机构不能相同
                String orgName = orgDetailInfoPo.getOrgName(); //组织机构名称
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("orgName", orgName);
                params.put("orgInfoId", orgInfoId); //排除自身
                boolean isExistSameOrgName = this.orgInfoService.isExistSameOrgName(params);
                if (isExistSameOrgName) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "组织机构名称重复");
                    return jo;
                }
                //检验社会统一代码是否重复
                String creditCode = orgDetailInfoPo.getCreditCode(); //统一社会信用代码
                Map<String, Object> checkCreditMap = new HashMap<String, Object>();
                checkCreditMap.put("creditCode", creditCode);
                // As with the name, orgInfoId leaves this organization's own credit code out of
                // the duplicate check.
                checkCreditMap.put("orgInfoId", orgInfoId);
                boolean isExistSameCreditCode = this.orgInfoService.isExistSameCreditCode(checkCreditMap);
                if (isExistSameCreditCode) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "统一社会信用代码重复");
                    return jo;
                }

                if (hasContract) {//有合同
                    //更新组织机构版本号、修改次数、修改人、修改时间，然后向组织机构详细信息表增加信息
                    this.updateOrgWithLimitTimes(currentOrgInfoPo, orgDetailInfoPo, userInfoId);
                } else { //无合同,直接修改明细
                    // The detail row for the header's current version is replaced in place; the
                    // header's version and updateTimes stay unchanged.
                    this.updateOrgWithNoLimitTimes(currentOrgInfoPo, orgDetailInfoPo, userInfoId);
                }
                msg = "修改子机构信息成功";
            }
            isSuccess = true;
        } else {
            msg = "组织机构信息不能为空";
        }

        jo.put("success", isSuccess);
        jo.put("msg", msg);
        return jo;
    }

    /**
     * 升级版本并新增一条组织机构明细信息，修改次数加一
     *
     * @param currentOrgInfoPo
     * @param orgDetailInfoPo
     * @param userInfoId
     */
    private void updateOrgWithLimitTimes(OrgInfoPo currentOrgInfoPo, OrgDetailInfoPo orgDetailInfoPo,
                                         Integer userInfoId) {
        // Any missing input makes the method return without writing anything.
        if (currentOrgInfoPo != null && currentOrgInfoPo.getId() != null && orgDetailInfoPo != null
                && userInfoId != null) {
            Integer currentVersion = currentOrgInfoPo.getCurrentVersion();
            Integer updateTimes = currentOrgInfoPo.getUpdateTimes();
            // Pre-incrementing the local Integer copies leaves currentOrgInfoPo unchanged. For
            // example, currentVersion 2 and updateTimes 4 give newVersion 3 and newUpdateTimes 5,
            // and the new detail row is stored at version 3.
            Integer newVersion = ++currentVersion;
            Integer newUpdateTimes = ++updateTimes;
            // Only id, version, count and the update fields are set on this new object; it is not
            // a copy of currentOrgInfoPo.
            OrgInfoPo updateOrgInfo = new OrgInfoPo();
            updateOrgInfo.setId(currentOrgInfoPo.getId());
            updateOrgInfo.setCurrentVersion(newVersion);
            updateOrgInfo.setUpdateTimes(newUpdateTimes);
            updateOrgInfo.setUpdateUser(userInfoId);
            updateOrgInfo.setUpdateTime(Calendar.getInstance().getTime());
            // The header is updated first so that it already points at newVersion when the
            // matching detail row is added.
            this.orgInfoService.modifyOrgVersionById(updateOrgInfo);

            //信息明细增加
            orgDetailInfoPo.setOrgInfoId(currentOrgInfoPo.getId());
            orgDetailInfoPo.setOrgVersion(newVersion);
            orgDetailInfoPo.setUpdateUser(userInfoId);
            orgDetailInfoPo.setCreateUser(userInfoId);
            orgDetailInfoPo.setCreateTime(Calendar.getInstance().getTime());
            orgDetailInfoPo.setUpdateUser(userInfoId);
            orgDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
            // This is an insert keyed by newVersion; the method does not touch detail rows for
            // earlier versions.
            this.orgDetailInfoService.addOrgDetailInfo(orgDetailInfoPo);
        }
    }

    /**
     * 按当前版本直接修改组织机构明细信息
     *
     * @param currentOrgInfoPo
     * @param orgDetailInfoPo
     * @param userInfoId
     */
    private void updateOrgWithNoLimitTimes(OrgInfoPo currentOrgInfoPo, OrgDetailInfoPo orgDetailInfoPo, Integer userInfoId) {
        // Same guard as the version-incrementing helper: a missing input means nothing is written.
        if (currentOrgInfoPo != null && currentOrgInfoPo.getId() != null && orgDetailInfoPo != null
                && userInfoId != null) {
            //信息明细更新
            orgDetailInfoPo.setOrgInfoId(currentOrgInfoPo.getId());
            // The version comes from the header, so the row replaced is whichever one the header
            // currently points at. For example, currentVersion 3 means the version 3 detail row is
            // overwritten.
            orgDetailInfoPo.setOrgVersion(currentOrgInfoPo.getCurrentVersion());
            orgDetailInfoPo.setUpdateUser(userInfoId);
            orgDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
            this.orgDetailInfoService.updateOrgDetailInfoByOrgInfoIdAndVersion(orgDetailInfoPo);

        }
    }

    /**
     * 根据上级机构增加部门或者子机构信息
     *
     * @param parentOrgInfoPo
     * @param orgDetailInfoPo
     * @param orgType
     * @param userInfoId
     */
    private void addOrgInfoByParent(OrgInfoPo parentOrgInfoPo, OrgDetailInfoPo orgDetailInfoPo,
                                    Integer orgType, Integer userInfoId) {
        // The parent must already carry a root id, because the child copies it. Any missing input
        // means no header or detail row is written.
        if (parentOrgInfoPo != null && parentOrgInfoPo.getId() != null
                && parentOrgInfoPo.getRootOrgInfoId() != null
                && orgDetailInfoPo != null && orgType != null) {
            //orgInfo:add Department or SubOrgInfo information
            OrgInfoPo orgInfoPo = new OrgInfoPo();
            // The header starts at version 0 with 0 updates, matching the detail row inserted at
            // version 0 further down.
            orgInfoPo.setCurrentVersion(0); //默认版本为0
            orgInfoPo.setUpdateTimes(0); //默认修改次数为0
            orgInfoPo.setIsAgreeProtocol(1); //默认已经同意合作协议
            orgInfoPo.setOrgStatus(3); //默认机构状态为审核通过状态
            orgInfoPo.setOrgType(orgType);//2代表部门，1代表子机构
            orgInfoPo.setParentOrgInfoId(parentOrgInfoPo.getId());
            // The child takes the parent's root id rather than the parent's own id, so every
            // descendant points at the same root.
            orgInfoPo.setRootOrgInfoId(parentOrgInfoPo.getRootOrgInfoId());
            // The level is one below the parent; for example, a parent at level 2 gives a child at
            // level 3.
            orgInfoPo.setOrgLevel(parentOrgInfoPo.getOrgLevel() + 1); //默认等级在所属机构等级上+1
            orgInfoPo.setUserRole(parentOrgInfoPo.getUserRole()); //默认用户角色与父用户角色相同
            orgInfoPo.setIsAvailable(1); //默认有效状态为启用
            orgInfoPo.setCooperateState(1);
            orgInfoPo.setCreateUser(userInfoId);
            orgInfoPo.setCreateTime(Calendar.getInstance().getTime());
            orgInfoPo.setUpdateUser(userInfoId);
            orgInfoPo.setUpdateTime(Calendar.getInstance().getTime());
            // The header must be inserted first, because the id returned here becomes the detail
            // row's organization id.
            Integer orgInfoId = this.orgInfoService.addOrgInfo(orgInfoPo);
            //orgDetailInfo:add Department or SubOrgInfo details information
            orgDetailInfoPo.setOrgInfoId(orgInfoId);
            orgDetailInfoPo.setOrgVersion(0);
            orgDetailInfoPo.setCreateUser(userInfoId);
            orgDetailInfoPo.setCreateTime(Calendar.getInstance().getTime());
            orgDetailInfoPo.setUpdateUser(userInfoId);
            orgDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
            this.orgDetailInfoService.addOrgDetailInfo(orgDetailInfoPo);

        }

    }

    public OrgInfoPo getOrgInfoByOrgIdAndRootOrgId(Map<String, Object> params) {
        return this.orgInfoService.getOrgInfoByOrgIdAndRootOrgId(params);
    }

    /**
     * Changes an organization's availability or status and then logs the operation. Operation type
     * 1 sets isAvailable to 1, type 2 sets it to 0, and any other value sets orgStatus to 4. The
     * root cannot act on itself, and a non-blank reason is required.
     */
    public JSONObject operateOrgInfoStatus(OrgOperateLogPo orgOperateLogPo, Integer rootOrgInfoId) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        String msg = "";
        if (orgOperateLogPo != null && orgOperateLogPo.getOrgInfoId() != null
                && orgOperateLogPo.getOperateType() != null) {
            // An organization cannot change its own root record's status through this method.
            if (orgOperateLogPo.getOrgInfoId().equals(rootOrgInfoId)) {
                jo.put("success", isSuccess);
                jo.put("msg", "非法操作");
                return jo;
            }
            if (StringUtils.isBlank(orgOperateLogPo.getOperateReason())) {
                jo.put("success", isSuccess);
                jo.put("msg", "操作原因不能为空");
                return jo;
            }
            Map<String, Object> updateMap = new HashMap<String, Object>();
            updateMap.put("orgInfoId", orgOperateLogPo.getOrgInfoId());
            // The root id in the map scopes the update to the caller's tree.
            updateMap.put("rootOrgInfoId", rootOrgInfoId);
            // The updating user is taken from the log's operateUser, so the same operator is
            // recorded on the header and in the log.
            updateMap.put("updateUser", orgOperateLogPo.getOperateUser());
            updateMap.put("updateTime", Calendar.getInstance().getTime());

            //操作类型 1.启用；2.禁用；其他.作废
            if (orgOperateLogPo.getOperateType() == 1) {
                // getOperateType was checked for null above, so comparing it with == 1 and == 2
                // cannot fail on unboxing.
                updateMap.put("isAvailable", 1);
                this.orgInfoService.updateAvailableStatus(updateMap);
            } else if (orgOperateLogPo.getOperateType() == 2) {
                updateMap.put("isAvailable", 0);
                this.orgInfoService.updateAvailableStatus(updateMap);
            } else {
                // Every operation type other than 1 or 2 lands here; for example, 3 or 9 both set
                // orgStatus 4.
                updateMap.put("orgStatus", 4);
                this.orgInfoService.updateOrgStatus(updateMap);
            }
            //更新成功后,在日志表中添加记录
            this.orgOperateLogService.addOrgOperateLog(orgOperateLogPo);
            isSuccess = true;
            msg = "操作成功";
        } else {
            msg = "所选组织、操作状态不能为空";
        }

        jo.put("success", isSuccess);
        jo.put("msg", msg);
        return jo;
    }

    /**
     * Deletes a non-root organization in the caller's tree, but only if it has no child
     * organizations and no users. All three ids must be non-null, or the method reports failure
     * without checking anything.
     */
    public JSONObject deleteOrgInfoById(Integer orgInfoId, Integer rootOrgInfoId, Integer userInfoId) {
        JSONObject jo = new JSONObject();
        boolean isSuccess = false;
        String msg = "";
        if (orgInfoId != null && rootOrgInfoId != null && userInfoId != null) { //存在orgInfoId
            if (orgInfoId.equals(rootOrgInfoId)) {
                jo.put("success", isSuccess);
                jo.put("msg", "非法操作");
                return jo;
            }
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("orgInfoId", orgInfoId);
            paramsMap.put("rootOrgInfoId", rootOrgInfoId);
            // The same root-scoped map is used later for the delete, so the record that was
            // checked is the one removed.
            OrgInfoPo orgInfoPo = this.orgInfoService.getOrgInfoByIdAndRootOrgId(paramsMap);
            if (orgInfoPo == null) {
                jo.put("success", isSuccess);
                jo.put("msg", "组织信息不存在");
                return jo;
            }
            if (orgInfoPo.getOrgType() == 1) { //子机构
                //是否存在关联的合同(尚未查询合同表)
                boolean hasContract = false;

                if (hasContract) {
                    jo.put("success", isSuccess);
                    jo.put("msg", "机构下已经关联合同，不能删除");
                    return jo;
                }
            }

            //检验其下是否存在子机构
            boolean isExistSubOrgInfo = this.orgInfoService.isExistSubOrgInfo(orgInfoId);
            // Both the child and the user checks run before any delete, so a refusal leaves both
            // tables untouched.
            if (isExistSubOrgInfo) {
                jo.put("success", isSuccess);
                jo.put("msg", "该组织下存在子组织，不能删除");
                return jo;
            }
            //检验其下是否存在用户信息
            boolean isExistUsers = this.userInfoService.isExistUsers(orgInfoId);
            if (isExistUsers) {
                jo.put("success", isSuccess);
                jo.put("msg", "该组织下存在用户，不能删除");
                return jo;
            }
            // The header is removed first under the root-scoped map, then the detail rows by
            // organization id.
            this.orgInfoService.deleteOrgInfoByIdAndRootOrgId(paramsMap);
            this.orgDetailInfoService.deleteOrgDetailInfoByOrgInfoId(orgInfoId);
            isSuccess = true;
            msg = "删除成功";
        } else {
            msg = "组织信息不能为空";
        }

        jo.put("success", isSuccess);
        jo.put("msg", msg);
        return jo;
    }

    /**
     * The list and count are separate delegations; use the same params map for both.
     */
    public List<OrgInfoPo> findRootOrgInfoForPage(Map<String, Object> params) {
        return this.orgInfoService.findRootOrgInfoForPage(params);
    }

    public Integer countRootOrgInfoForPage(Map<String, Object> params) {
        return this.orgInfoService.countRootOrgInfoForPage(params);
    }

    /**
     * Any exception from the service becomes success false with "操作失败!", and the exception itself
     * is discarded; when nothing is thrown the result is success true.
     */
    public JSONObject auditRootOrgInfo(Map<String, Object> params) {
        JSONObject jo = new JSONObject();
        try {
            this.orgInfoService.auditRootOrgInfo(params);
        } catch (Exception e) {
            jo.put("success", false);
            jo.put("msg", "操作失败!");
            return jo;
        }
        jo.put("success", true);
        jo.put("msg", "操作成功!");
        return jo;
    }

    @Override
    public List<OrgInfoPo> findOrgNameByIds(List<Integer> orgInfoIds) {
        return this.orgInfoService.findOrgNameByIds(orgInfoIds);
    }

    public boolean isSubOrg(Map<String, Object> params) {
        return this.orgInfoService.isSubOrg(params);
    }

    public List<OrgInfoPo> findRootAndTwoLevelOrgInfo(Integer parentOrgInfoId) {
        return this.orgInfoService.findRootAndTwoLevelOrgInfo(parentOrgInfoId);
    }

    /**
     * One map is reused for every id, and only orgInfoId is replaced on each pass. Audit person,
     * opinion, status and a single timestamp taken before the loop are therefore identical for
     * every record. An empty list makes no calls, and an exception stops the loop at that id.
     */
    public void batchAuditOrgInfoByIds(Integer userInfoId, List<Integer> orgInfoIdList, String auditOpinion, Integer orgStatus) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("auditPerson", userInfoId);
        params.put("auditTime", Calendar.getInstance().getTime());
        params.put("auditOpinion", auditOpinion);
        params.put("orgStatus", orgStatus);
        for (Integer orgInfoId : orgInfoIdList) {
            params.put("orgInfoId", orgInfoId);
            this.orgInfoService.auditRootOrgInfo(params);
        }
    }

    public List<OrgInfoPo> findRootAndSubOrgInfo(Map<String, Object> params) {
        return this.orgInfoService.findRootAndSubOrgInfo(params);
    }

    public List<OrgInfoPo> findRootAndSubOrgInfoByOrgName(Map<String, Object> params) {
        return this.orgInfoService.findRootAndSubOrgInfoByOrgName(params);
    }

    public List<OrgInfoPo> getOrgInfosByRootOrgInfoId(Integer rootOrgInfoId) {
        return this.orgInfoService.getOrgInfosByRootOrgInfoId(rootOrgInfoId);
    }

    /**
     * Wraps the two ids in the map keys rootOrgInfoId and orgInfoId that the service call reads.
     */
    public List<OrgInfoPo> getOrgInfoByRootOrgInfoIdAndOrgInfoId(Integer rootOrgInfoId, Integer orgInfoId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("rootOrgInfoId", rootOrgInfoId);
        params.put("orgInfoId", orgInfoId);
        return this.orgInfoService.getOrgInfoByRootOrgInfoIdAndOrgInfoId(params);
    }

    /**
     * Registers a new sub-organization under orgRootId. The mobile phone must be unused, and the
     * detail fields are checked in a fixed order where the first failure returns. The header is
     * then inserted, followed by the detail row. If either insert throws, a header that already
     * has an id is deleted again and failure is reported.
     */
    public JSONObject addOrgInfoMation(OrgModel orgModel, Integer orgRootId, Integer id, Integer userRole, Integer orgLevel) {
        JSONObject jo = new JSONObject();
        if (orgModel != null) {
            if (orgModel.getOrgDetailInfoPo() == null) {
                jo.put("success", false);
                jo.put("msg", "组织机构明细信息不能为空");
                return jo;
            }
            String mobilePhone = orgModel.getOrgDetailInfoPo().getMobilePhone();
            // The phone uniqueness query runs before the blank-phone check further down, so the
            // service receives whatever value the caller sent.
            List<OrgDetailInfoPo> orgDetailInfoPo1 = this.orgDetailInfoService.findMobilePhoneIsExits(mobilePhone);
            // Any existing detail row with this phone, even just one, rejects the request.
            if (orgDetailInfoPo1.size() >= 1) {
                jo.put("success", false);
                jo.put("msg", "该手机号已被注册,请重新输入!");
                return jo;
            }

            OrgDetailInfoPo orgDetailInfoPo = orgModel.getOrgDetailInfoPo();
            if (orgDetailInfoPo.getOrgName() == null || StringUtils.isBlank(orgDetailInfoPo.getOrgName())) {
                jo.put("success", false);
                jo.put("msg", "组织机构名称不能为空!");
                return jo;
            }
            // Limits compare String.length(), which counts chars: a 70-char name passes and a
            // 71-char name fails.
            if (orgDetailInfoPo.getOrgName().length() > 70) {
                jo.put("success", false);
                jo.put("msg", "组织机构名称的长度不能超过35个字符!");
                return jo;
            }
            // Optional fields such as license number, contact address, postcode, fax and remarks
            // are length-checked only when present. Required fields are first rejected when null
            // or blank.
            if (orgDetailInfoPo.getLicenseNum() != null && orgDetailInfoPo.getLicenseNum().length() > 30) {
                jo.put("success", false);
                jo.put("msg", "营业执照号的长度不能超过15个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getContactAddress() != null && orgDetailInfoPo.getContactAddress().length() > 200) {
                jo.put("success", false);
                jo.put("msg", "通讯地址的长度不能超过100个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getRegisterAddress() == null || StringUtils.isBlank(orgDetailInfoPo.getRegisterAddress())) {
                jo.put("success", false);
                jo.put("msg", "注册地址不能为空!");
                return jo;
            }
            if (orgDetailInfoPo.getRegisterAddress().length() > 200) {
                jo.put("success", false);
                jo.put("msg", "注册地址的长度不能超过100个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getContactName() == null || StringUtils.isBlank(orgDetailInfoPo.getContactName())) {
                jo.put("success", false);
                jo.put("msg", "联系人姓名不能为空!");
                return jo;
            }
            if (orgDetailInfoPo.getContactName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "联系人姓名的长度不能超过50个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getMobilePhone() == null || StringUtils.isBlank(orgDetailInfoPo.getMobilePhone())) {
                jo.put("success", false);
                jo.put("msg", "移动电话不能为空!");
                return jo;
            }
            if (orgDetailInfoPo.getLegalPersonName() == null || StringUtils.isBlank(orgDetailInfoPo.getLegalPersonName())) {
                jo.put("success", false);
                jo.put("msg", "法定代表人不能为空!");
                return jo;
            }
            if (orgDetailInfoPo.getLegalPersonName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "法定代表人的长度不能超过50个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getTelephone() == null || StringUtils.isBlank(orgDetailInfoPo.getTelephone())) {
                jo.put("success", false);
                jo.put("msg", "固定电话不能为空!");
                return jo;
            }
            if (orgDetailInfoPo.getIdCard().length() > 20) {
                jo.put("success", false);
                jo.put("msg", "法人身份证号的长度不能超过20个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getCreditCode().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "统一社会信用代码的长度不能超过50个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getCreditImg() == null || StringUtils.isBlank(orgDetailInfoPo.getCreditImg())) {
                jo.put("success", false);
                jo.put("msg", "统一社会信用代码证附件不能为空!");
                return jo;
            }
            if (orgDetailInfoPo.getPostcode() != null && orgDetailInfoPo.getPostcode().length() > 10) {
                jo.put("success", false);
                jo.put("msg", "邮编的长度不能超过5个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getFax() != null && orgDetailInfoPo.getFax().length() > 20) {
                jo.put("success", false);
                jo.put("msg", "传真的长度不能超过10个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getBankName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "开户行的长度不能超过50个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getAccountName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "开户名的长度不能超过50个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getRoadTransportPermitNum().length() > 30) {
                jo.put("success", false);
                jo.put("msg", "道路运输许可证号的长度不能超过15个字符!");
                return jo;
            }
            if (orgDetailInfoPo.getRemarks() != null && orgDetailInfoPo.getRemarks().length() > 200) {
                jo.put("success", false);
                jo.put("msg", "备注的长度不能超过100个字符!");
                return jo;
            }
            // isCombine 1 requires only the license image. 0 requires the organization code, the
            // tax number and three images. Other values pass with no certificate checks.
            if (orgDetailInfoPo.getIsCombine() == null) {
                jo.put("success", false);
                jo.put("msg", "三证信息不能为空!");
                return jo;
            }
            if (orgDetailInfoPo.getIsCombine() == 1) {//三证合一
                if (orgDetailInfoPo.getLicenseImg() == null || StringUtils.isBlank(orgDetailInfoPo.getLicenseImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传三证相关信息!");
                    return jo;
                }
            } else if (orgDetailInfoPo.getIsCombine() == 0) {  //三证
                if (orgDetailInfoPo.getOrgNum() == null || StringUtils.isBlank(orgDetailInfoPo.getOrgNum())) {
                    jo.put("success", false);
                    jo.put("msg", "组织机构代码证不能为空!");
                    return jo;
                }
                if (orgDetailInfoPo.getOrgNum().length() > 30) {
                    jo.put("success", false);
                    jo.put("msg", "组织机构代码证的长度不能超过15个字符!");
                    return jo;
                }
                if (orgDetailInfoPo.getTaxNum() == null || StringUtils.isBlank(orgDetailInfoPo.getTaxNum())) {
                    jo.put("success", false);
                    jo.put("msg", "税务登记号不能为空!");
                    return jo;
                }
                if (orgDetailInfoPo.getTaxNum().length() > 30) {
                    jo.put("success", false);
                    jo.put("msg", "税务登记号的长度不能超过15个字符!");
                    return jo;
                }
                if (orgDetailInfoPo.getLicenseImg() == null || StringUtils.isBlank(orgDetailInfoPo.getLicenseImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传营业执照附件!");
                    return jo;
                }
                if (orgDetailInfoPo.getTaxImg() == null || StringUtils.isBlank(orgDetailInfoPo.getTaxImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传税务登记证附件!");
                    return jo;
                }
                if (orgDetailInfoPo.getOrgImg() == null || StringUtils.isBlank(orgDetailInfoPo.getOrgImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传组织机构代码证附件!");
                    return jo;
                }
            }

            OrgInfoPo orgInfo = new OrgInfoPo();
            // Level and role are taken as given by the caller, not derived from a parent record as
            // addOrgInfoByParent does.
            orgInfo.setOrgLevel(orgLevel);
            orgInfo.setCooperateState(2);
            orgInfo.setIsAvailable(1);
            orgInfo.setUserRole(2);
            orgInfo.setUserRole(userRole);
            orgInfo.setCreateUser(id);
            orgInfo.setCreateTime(Calendar.getInstance().getTime());
            orgInfo.setUpdateUser(id);
            orgInfo.setUpdateTime(Calendar.getInstance().getTime());
            orgInfo.setCurrentVersion(0);
            orgInfo.setUpdateTimes(0);
            orgInfo.setIsAgreeProtocol(1);
            orgInfo.setOrgStatus(3);
            orgInfo.setOrgType(1);  //子机构
            // Parent and root are both orgRootId, so the new organization hangs directly under
            // that root.
            orgInfo.setParentOrgInfoId(orgRootId);
            orgInfo.setRootOrgInfoId(orgRootId);
            try {
                // The new id is read back from orgInfo rather than from a return value. The detail
                // row's organization id depends on this call setting it.
                this.orgInfoService.addOrgInfoMation(orgInfo);
                Integer orgId = orgInfo.getId();
                orgDetailInfoPo.setOrgInfoId(orgId);
                orgDetailInfoPo.setOrgVersion(0);
                orgDetailInfoPo.setCreateUser(id);
                orgDetailInfoPo.setCreateTime(Calendar.getInstance().getTime());
                orgDetailInfoPo.setUpdateUser(id);
                orgDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
                this.orgDetailInfoService.addOrgDetailInfo(orgDetailInfoPo);
                jo.put("success", true);
                jo.put("msg", "添加成功!");
            } catch (Exception e) {
                // A non-null id means the header insert succeeded, so it is removed again under
                // the root-scoped map. The caught exception is not rethrown; only "添加失败!" is
                // reported.
                if (orgInfo.getId() != null) {
                    Map<String, Object> deleteMap = new HashMap<String, Object>();
                    deleteMap.put("orgInfoId", orgInfo.getId());
                    deleteMap.put("rootOrgInfoId", orgRootId);
                    this.orgInfoService.deleteOrgInfoByIdAndRootOrgId(deleteMap);
                }
                jo.put("success", false);
                jo.put("msg", "添加失败!");
            }

        } else {
            jo.put("success", false);
            jo.put("msg", "客户信息不能为空!");
        }
        return jo;
    }

    /**
     * Packs the two ids under the map keys orgRootId and id for the level lookup.
     */
    public Integer findOrgLevel(Integer orgRootId, Integer id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgRootId", orgRootId);
        params.put("id", id);
        return this.orgInfoService.findOrgLevel(params);
    }

    public void deleteContractInfoById(List<Integer> orgRootId) {
        this.orgInfoService.deleteContractInfoById(orgRootId);
    }

    public void deleteContractInfo(Integer cIorgRootId) {
        this.orgInfoService.deleteContractInfo(cIorgRootId);
    }

    public Integer findRootOrgInfoId(Integer odiId) {
        return this.orgInfoService.findRootOrgInfoId(odiId);
    }

    /**
     * The page list and its count take the same params map so that they agree.
     */
    public List<OrgInfoPo> findContractSubjectForPage(Map<String, Object> params) {
        return this.orgInfoService.findContractSubjectForPage(params);
    }

    public Integer countContractSubjectForPage(Map<String, Object> params) {
        return this.orgInfoService.countContractSubjectForPage(params);
    }

    public List<OrgInfoPo> findEntrustMationByRootOrgInfoId(Map<String, Object> params) {
        return this.orgInfoService.findEntrustMationByRootOrgInfoId(params);
    }

    public Integer getEntrustCount(Map<String, Object> params) {
        return this.orgInfoService.getEntrustCount(params);
    }

    public List<OrgInfoPo> findOrgInfoByOfferParty(Map<String, Object> params) {
        return this.orgInfoService.findOrgInfoByOfferParty(params);
    }

    public Integer findRootAndTwoLevelOrgInfoCount(Map<String, Object> params) {
        return this.orgInfoService.findRootAndTwoLevelOrgInfoCount(params);
    }

    public List<OrgInfoPo> findOrgInfoByOrgNames(List<String> orgNames) {
        return orgInfoService.findOrgInfoByOrgNames(orgNames);
    }

    @Override
    public OrgInfoPo findOrgInfoByIdId(Integer id) {
        return this.orgInfoService.findOrgInfoByIdId(id);
    }

    public List<OrgInfoPo> findOrgInfoIdByOrgName(String paymentCompany) {
        return this.orgInfoService.findOrgInfoIdByOrgName(paymentCompany);
    }

    public List<OrgInfoPo> findOrgInfoIdByOrgRootId(Integer orgRootId) {
        return this.orgInfoService.findOrgInfoIdByOrgRootId(orgRootId);
    }

    public List<OrgInfoPo> findPartnerEntrustOrShipper(Map<String, Object> params) {
        return this.orgInfoService.findPartnerEntrustOrShipper(params);
    }

    /**
     * The count counterpart of findPartnerEntrustOrShipper; pass it the same map.
     */
    public Integer countPartnerEntrustOrShipper(Map<String, Object> params) {
        return this.orgInfoService.countPartnerEntrustOrShipper(params);
    }

    public List<Integer> findOrgInfoIdsByParentId(Integer parentOrgInfoId) {
        return this.orgInfoService.findOrgInfoIdsByParentId(parentOrgInfoId);
    }

    public List<OrgInfoPo> getOrgInfosByOrgInfoId(Map<String, Object> params) {
        return this.orgInfoService.getOrgInfosByOrgInfoId(params);
    }

    /**
     * The count counterpart of getOrgInfosByOrgInfoId above.
     */
    public Integer countOrgInfosByOrgInfoId(Map<String, Object> params) {
        return this.orgInfoService.countOrgInfosByOrgInfoId(params);
    }

    public List<OrgInfoPo> findTwoLevelOrgInfo(Map<String, Object> params) {
        return this.orgInfoService.findTwoLevelOrgInfo(params);
    }

    /**
     * The count counterpart of findTwoLevelOrgInfo; use the same filter map.
     */
    public Integer countTwoLevelOrgInfo(Map<String, Object> params) {
        return this.orgInfoService.countTwoLevelOrgInfo(params);
    }

    public List<OrgInfoPo> getOrgInfosByOrgInfoIdAndOrgType(Map<String, Object> params) {
        return this.orgInfoService.getOrgInfosByOrgInfoIdAndOrgType(params);
    }

    public List<OrgInfoPo> getOrgInfosByRootOrgInfoIdNoBM(Integer rootOrgInfoId) {
        return this.orgInfoService.getOrgInfosByRootOrgInfoIdNoBM(rootOrgInfoId);
    }

    /**
     * The count counterpart of findOrgInfoByOfferParty; pass it the same map.
     */
    public Integer findOrgInfoByOfferPartyCount(Map<String, Object> params) {
        return this.orgInfoService.findOrgInfoByOfferPartyCount(params);
    }
}
