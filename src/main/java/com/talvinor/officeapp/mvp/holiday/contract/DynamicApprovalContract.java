/*
 * Declares the model and view for filling in a dynamic approval form. The model loads the form's
 * flow and UI description, the approvers and copy recipients of a node, and the contact node list,
 * and it submits the finished approval. Each load has its own view callback, so the flow bean, the
 * node approver lists and the node list reach the view separately. A successful insert ends in
 * addSuccess.
 */
package com.talvinor.officeapp.mvp.holiday.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ApproveFlowBean;
import com.talvinor.officeapp.entry.ApproveReq;
import com.talvinor.officeapp.entry.ApproveWorkListBean;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPersonDetail;

import java.util.List;

import rx.Observable;

public interface DynamicApprovalContract {
    public interface Model extends IModel {
        Observable<ApproveFlowBean> getApproveAndUi(String userId, String approvalId, String approvalType);//审批流程

        Observable<List<ApproveWorkListBean>> getApproveAndCcByNodeId(String nodeId, String approveId, String userId, String itemId);//审批流程设置

        Observable<ContactPersonDetail> getNodeList(String userId, String approvalId);

        /**
         * Submission carries the per-node approver requests, the cc and sp string lists and a date
         * string.
         */
        Observable<BaseResponse> insertApprove(String userId, String remark, String approvalId, List<ApproveReq> iWorkflowSetApproverResList, List<String> cc, List<String> sp, String date);
    }

    public interface View extends BaseView {
        void setApproveFlowBean(ApproveFlowBean bean);//渲染页面的

        void setApproveList(List<ApproveWorkListBean> nodeList);//渲染联系人的

        void addSuccess();//添加审批流程成功

        void setNodeList(List<ContactPersonDetail.NodeListBean> nodeListBeen);
    }
}
