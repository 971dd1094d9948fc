/*
 * Holds only the repository manager passed to BaseModel and adds no requests. It lacks the @Inject
 * constructor and scope that the other models use.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListOverallContract;

public class SchoolListOverallModel extends BaseModel implements SchoolListOverallContract.Model {

    public SchoolListOverallModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
