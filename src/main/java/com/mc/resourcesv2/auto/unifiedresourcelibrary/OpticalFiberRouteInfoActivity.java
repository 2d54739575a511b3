/*
 * Edits a route record on the shared TestActivity form and adds a routing button. Saving an
 * existing record checks related resources on the server first when its operation state changed.
 * save_onc compares the state spinner's position with the oldOprStateId captured at start, maps a
 * changed position to a state code, and passes it to getRelationRes. Depending on the reply, the
 * record is saved at once, the server message is shown, or SynchronousChangeDialog asks whether to
 * change the related routes. In that last case synchronousChangeRes must succeed before saveData
 * runs.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog.SynchronousChangeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Retrofit;

public class OpticalFiberRouteInfoActivity extends TestActivity {

    /**
     * State as loaded when the screen opened; it stays null when no mapData was passed.
     */
    private Object oldOprStateId;

    @Override
    public void Custom_View() {
        super.Custom_View();
        if (mapData != null) {
            oldOprStateId = mapData.get("oprStateId");
        }
        findViewById(R.id.btn_luyou).setVisibility(View.VISIBLE);
        // Sends type "1" with the saved GID, so a record without a GID only gets a save-first
        // toast.
        findViewById(R.id.btn_luyou).setOnClickListener(v -> {
            if (mapData == null || mapData.get("GID") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, NewOpticalFiberActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", String.valueOf(mapData.get("GID")));
                startActivity(intent);
            }
        });
    }

    @Override
    public void save_onc(View view) {
        // Without a built form there is nothing to save.
        if (testview == null)
            return;
        if (!isWQX && save_MapData())
            return;
        // New records skip the state check and save directly.
        if (!isUpdate) {
            saveData();
            return;
        }
        // Forms that lack an oprStateId spinner also save directly.
        final Spinner spinner = spinnerMap.get("oprStateId");
        if (spinner == null) {
            saveData();
            return;
        }
        // The position is turned into text and compared with the loaded value; only an equal value
        // skips the server check.
        final String formPosition = String.valueOf(spinner.getSelectedItemPosition());
        if (Objects.equals(oldOprStateId, formPosition)) {
            saveData();
        } else {
            // Map the selected spinner position to the operation state code
            Object oprStateId;
            // Positions 1 to 12 each map to one code; any other position, including 0, sends "-1".
            switch (formPosition) {
                case "1":
                    oprStateId = "170001";
                    break;
                case "2":
                    oprStateId = "170002";
                    break;
                case "3":
                    oprStateId = "170003";
                    break;
                case "4":
                    oprStateId = "170005";
                    break;
                case "5":
                    oprStateId = "170007";
                    break;
                case "6":
                    oprStateId = "170014";
                    break;
                case "7":
                    oprStateId = "170015";
                    break;
                case "8":
                    oprStateId = "160014";
                    break;
                case "9":
                    oprStateId = "160065";
                    break;
                case "10":
                    oprStateId = "170147";
                    break;
                case "11":
                    oprStateId = "170046";
                    break;
                case "12":
                    oprStateId = "170187";
                    break;
                default:
                    oprStateId = "-1";
            }
            getRelationRes(oprStateId);
        }
    }

    private void getRelationRes(Object oprStateId) {
        showDialog();
        // A Retrofit instance for the operation service is built on every call.
        final Retrofit retrofit = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/");
        final NetService service = retrofit.create(NetService.class);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("resType", "logicOptPair");
        params.put("gid", mapData.get("GID"));
        params.put("oprStateId", oprStateId);
        final Observable<UniversalBean> observable = service.universalPost("eqpApi", "updateOprState", GsonUtils.getJsonBody(params));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    final HashMap<String, Object> infoMap = GsonUtils.objectToMap(universalBean.getData());
                    // When the reply holds MESS as its only key, the message is shown and nothing
                    // is saved; MESS beside other keys lets the save go ahead.
                    if (infoMap.containsKey("MESS")) {
                        if (infoMap.size() == 1) {
                            Toast.makeText(OpticalFiberRouteInfoActivity.this, StrUtils.getStr(infoMap.get("MESS")), Toast.LENGTH_SHORT).show();
                        } else {
                            saveData();
                        }
                    } else {
                        // Without MESS, an empty route list means nothing is related, so the
                        // record saves directly.
                        final ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(infoMap.get("optPairRouterList"));
                        if (list.isEmpty()) {
                            saveData();
                        } else {
                            // The dialog lists the first route's linkRelationList when it has
                            // entries, else the routes themselves; confirming always sends the
                            // full route list.
                            final ArrayList<HashMap<String, Object>> list2 = GsonUtils.objectToList(list.get(0).get("linkRelationList"));
                            final SynchronousChangeDialog dialog = SynchronousChangeDialog.newInstance(list2.isEmpty() ? list : list2);
                            // Saving happens only through this listener; if it never fires, the
                            // record is left unsaved.
                            dialog.setListener(() -> {
                                synchronousChangeRes(oprStateId, list);
                            });
                            dialog.show(getFragmentManager());
                        }
                    }
                } else {
                    Toast.makeText(OpticalFiberRouteInfoActivity.this, universalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticalFiberRouteInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void synchronousChangeRes(Object oprStateId, ArrayList<HashMap<String, Object>> list) {
        showDialog();
        final Retrofit retrofit = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/");
        final NetService service = retrofit.create(NetService.class);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("resType", "logicOptPair");
        params.put("gid", mapData.get("GID"));
        params.put("oprStateId", oprStateId);
        // Repeats the gid and state code sent to updateOprState, adding status "1" and the route
        // list that call returned.
        params.put("status", "1");
        params.put("optPairRouterList", list);
        final Observable<UniversalBean> observable = service.universalPost("eqpApi", "confirmUpdateOprState", GsonUtils.getJsonBody(params));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    // The local save runs only after the server confirms; a failed confirm shows
                    // the message and saves nothing.
                    saveData();
                } else {
                    Toast.makeText(OpticalFiberRouteInfoActivity.this, universalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticalFiberRouteInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
