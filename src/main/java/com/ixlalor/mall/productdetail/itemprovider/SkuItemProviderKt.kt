package com.ixlalor.mall.productdetail.itemprovider
