/*
 * Runs one server request for a view and reports its result to a listener. start asks the view for
 * a request, hooks the presenter to it and calls onStart before the request begins. Later, the
 * presenter's event maps the response's result code to onSuccess or onFailed. The listener must be
 * set before start, or results are not routed back.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.gardera.letter.letterphi.constant.EProtocolCode;
import com.renraren.framework.operation.BaseOperation;
import com.renraren.framework.presenter.BasePresenter;
import com.renraren.framework.utils.ReflectUtil;

/**
 * 通用的操作
 */
public class OperationViewHelper<ResponseT>
{
    public interface IOperationView
    {
        public BaseOperation prepareOperation();
    }
    
    public interface IOperationListener<ResponseT>
    {
        public void onStart(BaseOperation request);
        
        public void onSuccess(ResponseT response);
        
        public void onFailed(ResponseT response);
    }
    
    protected BasePresenter<ResponseT> mPresenter;
    
    protected IOperationListener mOperationListener;
    
    private Context mContext;
    
    protected BaseOperation mOperation;
    
    private boolean mNeedLogin = true;
    
    private IOperationView mOperationView;
    
    public OperationViewHelper(@NonNull Context context, @NonNull IOperationView operationView)
    {
        mContext = context;
        mOperationView = operationView;
        mPresenter = new BasePresenter<ResponseT>()
        {
            @Override
            protected void onReceiveEvent(ResponseT obj)
            {
                
                if (mOperationListener != null)
                {
                    // resultCode is read by reflection, so any response type with that field
                    // works. A missing or null value calls neither method.
                    Object result = ReflectUtil.getValue(obj, "resultCode");
                    if (result != null)
                    {
                        
                        // Both sides are compared as strings, so a numeric code and the same
                        // digits as text match.
                        if (String.valueOf(EProtocolCode.Success.getCode())
                                .equals(String.valueOf(result)))
                        {
                            mOperationListener.onSuccess(obj);
                        }
                        else
                        {
                            mOperationListener.onFailed(obj);
                        }
                    }
                }
            }
        };
        
    }
    
    public void start()
    {
        start(mContext);
    }
    
    public void start(Context context)
    {
        // Built before onStart, so the request sees the view's state from before any change
        // onStart makes. A null request starts nothing.
        mOperation = mOperationView.prepareOperation();
            
        if (mOperation != null)
        {
            if (mOperationListener != null)
            {
                mPresenter.disableBroadcast();
                mOperation.setUIEventListener(mPresenter);
                mOperationListener.onStart(mOperation);
            }
            
            mOperation.start();
        }

    }
    
    public void setOperationListener(IOperationListener listener)
    {
        mOperationListener = listener;
    }
    
}
