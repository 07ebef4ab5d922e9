/*
 * Fetches the medical project groups for one project type from the doctor-auth endpoint and passes
 * them to the activity's selectProject. A non-OK response or a transport failure is only shown as
 * a message, and nothing is selected then.
 */
package com.lorveto.app.ui.doctor

import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.MedicalProjectGroup
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun getProjectCoroutine(projectType: Int, activity: DoctorAuthActivity) = with(activity) {
    RxHttp.get("api/auth/doctor/project")
        .addQuery("type", projectType)
        .toAwait<HttpResult<List<MedicalProjectGroup>>>()
        .awaitResult()
        .onSuccess { res ->
            if (res.isOk) {
                // Only type 2890 gets pre-marking: any item whose id is already in the apply
                // request's project_list is selected and its group expanded, and a null list marks
                // nothing.
                if (projectType == 2890) {
                    // Mark the projects already chosen in the apply request
                    res.data.forEach { project ->
                        project.dicValues.forEach { item ->
                            if (reqDoctorRegisterApply.project_list?.contains(item.id) == true) {
                                item.selected = true
                                project.itemExpand = true
                            }
                        }
                    }
                }
                selectProject(projectType, res.data)
            } else {
                showMessage(res.msg)
            }
        }
        .onFailure { e ->
            showMessage(e.getErrorMsg())
        }
}
