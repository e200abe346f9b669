/*
 * Pairs one overall review status with a list of submissions. Each submission carries its time,
 * its proof image list and its overrule text.
 */
package com.normezo.jjx.ui.mine.bean;

import java.util.List;

/**
 * The VIP payment proofs sent so far. status: 0 none yet, 1 approved, 2 awaiting review, 3
 * rejected.
 */
public class VoucherBean {

    private int status;
    private List<JoinListBean> join_list;

    public int getStatus() {
        return status;
    }

    public List<JoinListBean> getJoin_list() {
        return join_list;
    }

    public static class JoinListBean {

        private String addtime;
        private List<String> proof_imgs;
        /**
         * overrule is read as given, and nothing here ties it to status 3.
         */
        private String overrule;

        public String getAddtime() {
            return addtime;
        }

        public List<String> getProof_imgs() {
            return proof_imgs;
        }

        public String getOverrule() {
            return overrule;
        }
    }
}
