package app.auth

import com.google.gson.reflect.TypeToken
import com.yq0101.android.data.model.entity.ApiResponse
import com.yq0101.android.data.model.entity.UserInfo

// 定义类专门表示 ApiResponse<UserInfo>
class ApiResponseUserInfoTypeToken :
    TypeToken<ApiResponse<UserInfo>>()
