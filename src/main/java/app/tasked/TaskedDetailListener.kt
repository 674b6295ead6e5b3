/*
 * Drives the detail screen's loading chain. One instance per kind observes a view-model LiveData,
 * and each success re-fires the trigger for the next request. The order is basic info, then the
 * address trigger (skipped when a cached policy JSON exists), collect items, case status and the
 * submit request. Any failure shows an error toast and sets loading to false, which ends the chain
 * because no trigger is re-set; kind 0 maps a Boolean to the loading dialog. The status step also
 * builds the tab pages from the collect result.
 */
package app.tasked

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.logic.model.bean.TaskDetailBean
import com.dalverio.survey.logic.model.response.CollectResponse
import com.dalverio.survey.logic.model.response.TaskStatus
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment
import com.dalverio.survey.ui.components.tasked.TaskedDetail2Fragment
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment
import com.dalverio.survey.ui.components.tasked.TaskedDetail4Fragment
import com.dalverio.survey.ui.components.tasked.TaskedDetailActivity
import app.survey.adapter2.TabFragmentAdapter as DetailPagerAdapter
import app.ui.binding.TabItem

class TaskedDetailListener(private val kind:Int,private val detailActivity: TaskedDetailActivity): Observer<Any> {

    /**
     * result is cast by kind, so each instance must observe only a LiveData of the matching type;
     * a mismatch throws ClassCastException.
     */
    override fun onChanged(result: Any) {
        when(kind){
            0->{
                when(result as Boolean){
                    true->detailActivity.showDialog()
                    else->detailActivity.dismissDialog()
                }
            }
            1->{
                val bean=result as Result<TaskDetailBean>
                // An empty policy number is used when the bean or its policy is missing, so the
                // file lookup below still runs.
                val policyNo=bean.getOrNull()?.policy?.policyNo ?: ""
                when(bean.isSuccess){
                    // each trigger is re-set to its current value to start the next request
                    true->detailActivity.run{
                        // A local <policyNo>_1.json attachment skips the address request and goes
                        // straight to collect items.
                        when(SurveyFilePaths.getPolicyAttachment(policyNo,"${policyNo}_1.json").exists()){
                            true->{
                                setLoadingDialogContent("请求采集项信息中")
                                viewModel.collectTrigger.value=viewModel.collectTrigger.value
                            }
                            else->{
                                setLoadingDialogContent("请求分户信息中")
                                viewModel.addressTrigger.value=viewModel.addressTrigger.value
                            }
                        }
                    }
                    else->{
                        ToastHelper.showError("基本信息:${bean.exceptionOrNull()?.message}")
                        // No trigger is re-set here, so the remaining requests never start.
                        detailActivity.viewModel.loading.value=false
                    }
                }
            }
            2->{
                val bean=result as Result<Any?>
                when(bean.isSuccess){
                    true->detailActivity.run{
                        setLoadingDialogContent("请求采集项信息中")
                        viewModel.collectTrigger.value=viewModel.collectTrigger.value
                    }
                    else->{
                        ToastHelper.showError("分户信息:${bean.exceptionOrNull()?.message}")
                        detailActivity.viewModel.loading.value=false
                    }
                }
            }
            3->{
                val bean=result as Result<Any?>
                when(bean.isSuccess){
                    true->detailActivity.run{
                        setLoadingDialogContent("请求案件核赔状态中")
                        viewModel.statusTrigger.value=viewModel.statusTrigger.value
                    }
                    else->{
                        ToastHelper.showError("采集项信息获取失败或该条款暂不支持移动查勘定损")
                        detailActivity.viewModel.loading.value=false
                    }
                }
            }
            4->{
                val bean=result as Result<TaskStatus>
                when(bean.isSuccess){
                    true->detailActivity.run{
                        // The !! requires the collect step to have left a result before status
                        // arrives; its data is read as a CollectResponse or null.
                        val response=viewModel.collectResult.value!!.getOrNull() as CollectResponse?
                        viewModel.loaded= bean.getOrNull()?.operationStatus=="0"
                        // A null response or any ifClaimList other than "01" gives three pages
                        // instead of four.
                        val claimList= response?.ifClaimList=="01"
                        val payload=when(claimList){
                            true->listOf<Fragment>(TaskedDetail1Fragment(), TaskedDetail2Fragment(), TaskedDetail3Fragment(), TaskedDetail4Fragment())
                            else->listOf<Fragment>(TaskedDetail1Fragment(), TaskedDetail2Fragment(), TaskedDetail3Fragment())
                        }
                        // without the claim list the fourth tab is dropped
                        if(!claimList){
                            // Assumes tabTitles still holds four titles, one per possible page, so
                            // index 3 matches the dropped fourth fragment.
                            tabTitles.removeAt(3)
                        }
                        binding.taskedDetailViewPager.apply{
                            // Keeps every page alive: with three titles the limit is 2, so all
                            // three fragments stay attached.
                            offscreenPageLimit=tabTitles.size-1
                            adapter= DetailPagerAdapter(payload,tabTitles,supportFragmentManager)
                        }
                        // tabCounts is read by the same index as tabTitles, so it needs at least
                        // as many entries.
                        val tabItems=tabTitles.mapIndexed{index,string->
                            TabItem(string,tabCounts[index])
                        }
                        binding.taskedDetailTabLayout.bindPager(binding.taskedDetailViewPager,tabItems)
                        binding.taskedDetailViewPager.currentItem=0
                        setLoadingDialogContent("请求核心案件信息中")
                        // Last step of the chain; its result arrives in the else branch below.
                        viewModel.submitTrigger.value=viewModel.submitTrigger.value
                    }
                    else->detailActivity.viewModel.loading.value=false
                }
            }
            else->{
                // Loading ends here whatever the outcome, and a success shows nothing.
                detailActivity.viewModel.loading.value=false
                val bean=result as Result<Any?>
                when(bean.isFailure){
                    true->ToastHelper.showError("已提交任务:${bean.exceptionOrNull()?.message}")
                    else->{}
                }
            }
        }
    }
}
